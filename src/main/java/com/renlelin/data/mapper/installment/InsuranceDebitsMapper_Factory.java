/*
 * Dagger factory for InsuranceDebitsMapper. create returns one lazily built factory, while get and
 * newInstance make a separate mapper on every call.
 */
package com.renlelin.data.mapper.installment;

import dagger.internal.Factory;

public final class InsuranceDebitsMapper_Factory implements Factory<InsuranceDebitsMapper> {
  @Override
  public InsuranceDebitsMapper get() {
    return newInstance();
  }

  public static InsuranceDebitsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceDebitsMapper newInstance() {
    return new InsuranceDebitsMapper();
  }

  /**
   * The holder class initialises INSTANCE once, when create first touches it.
   */
  private static final class InstanceHolder {
    private static final InsuranceDebitsMapper_Factory INSTANCE = new InsuranceDebitsMapper_Factory();
  }
}
