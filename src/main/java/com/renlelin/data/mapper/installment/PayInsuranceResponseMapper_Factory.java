/*
 * Provides PayInsuranceResponseMapper to Dagger. create returns a single shared factory, while get
 * and newInstance return a newly constructed mapper each call.
 */
package com.renlelin.data.mapper.installment;

import dagger.internal.Factory;

public final class PayInsuranceResponseMapper_Factory implements Factory<PayInsuranceResponseMapper> {
  @Override
  public PayInsuranceResponseMapper get() {
    return newInstance();
  }

  public static PayInsuranceResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayInsuranceResponseMapper newInstance() {
    return new PayInsuranceResponseMapper();
  }

  /**
   * JVM class initialisation builds this holder's INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final PayInsuranceResponseMapper_Factory INSTANCE = new PayInsuranceResponseMapper_Factory();
  }
}
