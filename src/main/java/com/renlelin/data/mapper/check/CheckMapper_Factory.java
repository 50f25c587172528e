/*
 * Hands Dagger a new CheckMapper on every get(), while create() always returns the one shared
 * factory.
 */
package com.renlelin.data.mapper.check;

import dagger.internal.Factory;

public final class CheckMapper_Factory implements Factory<CheckMapper> {
  @Override
  public CheckMapper get() {
    return newInstance();
  }

  public static CheckMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckMapper newInstance() {
    return new CheckMapper();
  }

  /**
   * Holder class, so the shared factory is built only when create() first runs.
   */
  private static final class InstanceHolder {
    private static final CheckMapper_Factory INSTANCE = new CheckMapper_Factory();
  }
}
