/*
 * Dagger Factory for DeleteAdjustedDepositRequestMapper, which needs no dependencies.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import dagger.internal.Factory;

public final class DeleteAdjustedDepositRequestMapper_Factory implements Factory<DeleteAdjustedDepositRequestMapper> {
  @Override
  public DeleteAdjustedDepositRequestMapper get() {
    return newInstance();
  }

  /**
   * Returns the single shared factory from the holder below. The mappers themselves are not
   * shared, since get() always calls newInstance().
   */
  public static DeleteAdjustedDepositRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteAdjustedDepositRequestMapper newInstance() {
    return new DeleteAdjustedDepositRequestMapper();
  }

  private static final class InstanceHolder {
    private static final DeleteAdjustedDepositRequestMapper_Factory INSTANCE = new DeleteAdjustedDepositRequestMapper_Factory();
  }
}
