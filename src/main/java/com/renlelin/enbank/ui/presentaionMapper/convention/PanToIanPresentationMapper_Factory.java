/*
 * Dagger factory for PanToIanPresentationMapper: get() and newInstance() return a new mapper on
 * each call, and create() returns the one factory instance stored lazily in the nested holder
 * class.
 */
package com.renlelin.enbank.ui.presentaionMapper.convention;

import dagger.internal.Factory;

public final class PanToIanPresentationMapper_Factory implements Factory<PanToIanPresentationMapper> {
  @Override
  public PanToIanPresentationMapper get() {
    return newInstance();
  }

  public static PanToIanPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PanToIanPresentationMapper newInstance() {
    return new PanToIanPresentationMapper();
  }

  private static final class InstanceHolder {
    private static final PanToIanPresentationMapper_Factory INSTANCE = new PanToIanPresentationMapper_Factory();
  }
}
