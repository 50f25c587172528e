/*
 * Provides RegisterETFRequestMapper to Dagger. get delegates to newInstance, so each call makes a
 * new mapper, while create always returns the same factory object.
 */
package com.renlelin.data.mapper.etf.register;

import dagger.internal.Factory;

public final class RegisterETFRequestMapper_Factory implements Factory<RegisterETFRequestMapper> {
  @Override
  public RegisterETFRequestMapper get() {
    return newInstance();
  }

  public static RegisterETFRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterETFRequestMapper newInstance() {
    return new RegisterETFRequestMapper();
  }

  /**
   * The nested holder defers building that factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RegisterETFRequestMapper_Factory INSTANCE = new RegisterETFRequestMapper_Factory();
  }
}
