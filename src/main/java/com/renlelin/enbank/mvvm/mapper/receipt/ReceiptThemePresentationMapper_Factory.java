/*
 * Creates ReceiptThemePresentationMapper objects for Dagger. The factory itself is a singleton
 * that create() returns from a nested holder initialized on first access, while every get() or
 * newInstance() call produces a new mapper.
 */
package com.renlelin.enbank.mvvm.mapper.receipt;

import dagger.internal.Factory;

public final class ReceiptThemePresentationMapper_Factory implements Factory<ReceiptThemePresentationMapper> {
  @Override
  public ReceiptThemePresentationMapper get() {
    return newInstance();
  }

  public static ReceiptThemePresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceiptThemePresentationMapper newInstance() {
    return new ReceiptThemePresentationMapper();
  }

  private static final class InstanceHolder {
    private static final ReceiptThemePresentationMapper_Factory INSTANCE = new ReceiptThemePresentationMapper_Factory();
  }
}
