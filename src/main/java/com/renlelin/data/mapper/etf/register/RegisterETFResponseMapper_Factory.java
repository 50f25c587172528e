/*
 * Dagger factory for RegisterETFResponseMapper. The factory itself is a lazily built single
 * instance, but every get or newInstance call returns a new mapper.
 */
package com.renlelin.data.mapper.etf.register;

import dagger.internal.Factory;

public final class RegisterETFResponseMapper_Factory implements Factory<RegisterETFResponseMapper> {
  @Override
  public RegisterETFResponseMapper get() {
    return newInstance();
  }

  public static RegisterETFResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterETFResponseMapper newInstance() {
    return new RegisterETFResponseMapper();
  }

  /**
   * Class-loading rules make the holder's initialisation happen once, on first access.
   */
  private static final class InstanceHolder {
    private static final RegisterETFResponseMapper_Factory INSTANCE = new RegisterETFResponseMapper_Factory();
  }
}
