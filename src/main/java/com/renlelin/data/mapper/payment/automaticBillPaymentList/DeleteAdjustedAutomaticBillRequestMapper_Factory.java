/*
 * Dagger Factory for the no-argument bill-cancel request mapper. create() hands out one shared
 * factory, while get() builds a new mapper each time.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import dagger.internal.Factory;

public final class DeleteAdjustedAutomaticBillRequestMapper_Factory implements Factory<DeleteAdjustedAutomaticBillRequestMapper> {
  @Override
  public DeleteAdjustedAutomaticBillRequestMapper get() {
    return newInstance();
  }

  public static DeleteAdjustedAutomaticBillRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteAdjustedAutomaticBillRequestMapper newInstance() {
    return new DeleteAdjustedAutomaticBillRequestMapper();
  }

  /**
   * Holder class, so the shared factory is built only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DeleteAdjustedAutomaticBillRequestMapper_Factory INSTANCE = new DeleteAdjustedAutomaticBillRequestMapper_Factory();
  }
}
