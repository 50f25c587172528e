/*
 * Provides DepositMapper to Dagger. A single factory is shared through create(), and every get()
 * call yields a new mapper via newInstance().
 */
package com.renlelin.data.mapper.source;

import dagger.internal.Factory;

public final class DepositMapper_Factory implements Factory<DepositMapper> {
  @Override
  public DepositMapper get() {
    return newInstance();
  }

  public static DepositMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepositMapper newInstance() {
    return new DepositMapper();
  }

  /**
   * Lazily creates the shared factory once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final DepositMapper_Factory INSTANCE = new DepositMapper_Factory();
  }
}
