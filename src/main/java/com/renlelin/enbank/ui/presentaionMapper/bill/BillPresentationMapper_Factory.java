/*
 * Dagger factory: get() and newInstance() each build a new BillPresentationMapper, and create()
 * returns a single factory instance created lazily inside the nested holder class.
 */
package com.renlelin.enbank.ui.presentaionMapper.bill;

import dagger.internal.Factory;

public final class BillPresentationMapper_Factory implements Factory<BillPresentationMapper> {
  @Override
  public BillPresentationMapper get() {
    return newInstance();
  }

  public static BillPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillPresentationMapper newInstance() {
    return new BillPresentationMapper();
  }

  private static final class InstanceHolder {
    private static final BillPresentationMapper_Factory INSTANCE = new BillPresentationMapper_Factory();
  }
}
