/*
 * Supplies InsuranceTransactionResponseMapper to Dagger. The factory singleton comes from create,
 * and every get or newInstance call constructs another mapper with no arguments.
 */
package com.renlelin.data.mapper.installment;

import dagger.internal.Factory;

public final class InsuranceTransactionResponseMapper_Factory implements Factory<InsuranceTransactionResponseMapper> {
  @Override
  public InsuranceTransactionResponseMapper get() {
    return newInstance();
  }

  public static InsuranceTransactionResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceTransactionResponseMapper newInstance() {
    return new InsuranceTransactionResponseMapper();
  }

  /**
   * Nested holder class: the shared factory is created once, on first access.
   */
  private static final class InstanceHolder {
    private static final InsuranceTransactionResponseMapper_Factory INSTANCE = new InsuranceTransactionResponseMapper_Factory();
  }
}
