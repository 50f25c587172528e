/*
 * Dagger factory for BillTypeMapper. Each get makes a fresh mapper, while the nested holder class
 * creates the one shared factory lazily when create is first called.
 */
package com.renlelin.data.mapper.bill;

import dagger.internal.Factory;

public final class BillTypeMapper_Factory implements Factory<BillTypeMapper> {
  @Override
  public BillTypeMapper get() {
    return newInstance();
  }

  public static BillTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillTypeMapper newInstance() {
    return new BillTypeMapper();
  }

  private static final class InstanceHolder {
    private static final BillTypeMapper_Factory INSTANCE = new BillTypeMapper_Factory();
  }
}
