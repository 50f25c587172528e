/*
 * Supplies DeleteAdjustedDepositRequestMapper instances for Dagger. The mapper needs no
 * dependencies, so create() returns a single static factory, and each get() call constructs a new
 * mapper through provideInstance.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import dagger.internal.Factory;

public final class DeleteAdjustedDepositRequestMapper_Factory implements Factory<DeleteAdjustedDepositRequestMapper> {
  private static final DeleteAdjustedDepositRequestMapper_Factory INSTANCE = new DeleteAdjustedDepositRequestMapper_Factory();

  @Override
  public DeleteAdjustedDepositRequestMapper get() {
    return provideInstance();
  }

  public static DeleteAdjustedDepositRequestMapper provideInstance() {
    return new DeleteAdjustedDepositRequestMapper();
  }

  public static DeleteAdjustedDepositRequestMapper_Factory create() {
    return INSTANCE;
  }
}
