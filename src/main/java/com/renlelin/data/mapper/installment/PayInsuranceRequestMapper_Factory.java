/*
 * Dagger factory for PayInsuranceRequestMapper. get delegates to newInstance for a new mapper each
 * time, and create returns the one shared factory.
 */
package com.renlelin.data.mapper.installment;

import dagger.internal.Factory;

public final class PayInsuranceRequestMapper_Factory implements Factory<PayInsuranceRequestMapper> {
  @Override
  public PayInsuranceRequestMapper get() {
    return newInstance();
  }

  public static PayInsuranceRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayInsuranceRequestMapper newInstance() {
    return new PayInsuranceRequestMapper();
  }

  /**
   * Loaded on first use of create, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PayInsuranceRequestMapper_Factory INSTANCE = new PayInsuranceRequestMapper_Factory();
  }
}
