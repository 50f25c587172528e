/*
 * Supplies AdjustedDepositMapper instances for Dagger. The mapper has no dependencies, so create()
 * returns one shared factory instance, yet get() still builds a new mapper on every call.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import dagger.internal.Factory;

public final class AdjustedDepositMapper_Factory implements Factory<AdjustedDepositMapper> {
  private static final AdjustedDepositMapper_Factory INSTANCE = new AdjustedDepositMapper_Factory();

  @Override
  public AdjustedDepositMapper get() {
    return provideInstance();
  }

  public static AdjustedDepositMapper provideInstance() {
    return new AdjustedDepositMapper();
  }

  public static AdjustedDepositMapper_Factory create() {
    return INSTANCE;
  }
}
