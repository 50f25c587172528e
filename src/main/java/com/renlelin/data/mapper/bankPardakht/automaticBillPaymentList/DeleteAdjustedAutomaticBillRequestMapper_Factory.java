/*
 * Supplies DeleteAdjustedAutomaticBillRequestMapper instances for Dagger. The mapper has no
 * dependencies, so create() hands back one static factory instance, while get() and
 * provideInstance construct a new mapper on every call.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import dagger.internal.Factory;

public final class DeleteAdjustedAutomaticBillRequestMapper_Factory implements Factory<DeleteAdjustedAutomaticBillRequestMapper> {
  /**
   * The factory is held statically because it carries no state.
   */
  private static final DeleteAdjustedAutomaticBillRequestMapper_Factory INSTANCE = new DeleteAdjustedAutomaticBillRequestMapper_Factory();

  @Override
  public DeleteAdjustedAutomaticBillRequestMapper get() {
    return provideInstance();
  }

  public static DeleteAdjustedAutomaticBillRequestMapper provideInstance() {
    return new DeleteAdjustedAutomaticBillRequestMapper();
  }

  public static DeleteAdjustedAutomaticBillRequestMapper_Factory create() {
    return INSTANCE;
  }
}
