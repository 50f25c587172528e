/*
 * Dagger Factory for the dependency-free AdjustedDepositMapper; each get() returns a new mapper.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import dagger.internal.Factory;

public final class AdjustedDepositMapper_Factory implements Factory<AdjustedDepositMapper> {
  @Override
  public AdjustedDepositMapper get() {
    return newInstance();
  }

  public static AdjustedDepositMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustedDepositMapper newInstance() {
    return new AdjustedDepositMapper();
  }

  /**
   * Holder class: the shared factory is created on the first create() call, and class
   * initialization ensures only one instance is built.
   */
  private static final class InstanceHolder {
    private static final AdjustedDepositMapper_Factory INSTANCE = new AdjustedDepositMapper_Factory();
  }
}
