/*
 * Builds AutomaticBillPaymentMapper instances for Dagger from two stored providers, one for
 * AutomaticBillMapper and one for AdjustedDepositMapper. get() forwards both providers to the
 * static provideInstance. provideInstance resolves each provider and passes the results to the
 * package-private constructor in that order. create() only stores the providers in a new factory.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticBillPaymentMapper_Factory implements Factory<AutomaticBillPaymentMapper> {
  private final Provider<AutomaticBillMapper> automaticBillMapperProvider;

  private final Provider<AdjustedDepositMapper> adjustedDepositMapperProvider;

  public AutomaticBillPaymentMapper_Factory(
      Provider<AutomaticBillMapper> automaticBillMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    this.automaticBillMapperProvider = automaticBillMapperProvider;
    this.adjustedDepositMapperProvider = adjustedDepositMapperProvider;
  }

  @Override
  public AutomaticBillPaymentMapper get() {
    return provideInstance(automaticBillMapperProvider, adjustedDepositMapperProvider);
  }

  public static AutomaticBillPaymentMapper provideInstance(
      Provider<AutomaticBillMapper> automaticBillMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    // Both dependencies are fetched on each call, in Java's left-to-right argument order:
    // AutomaticBillMapper first, then AdjustedDepositMapper.
    return new AutomaticBillPaymentMapper(automaticBillMapperProvider.get(), adjustedDepositMapperProvider.get());
  }

  public static AutomaticBillPaymentMapper_Factory create(
      Provider<AutomaticBillMapper> automaticBillMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    return new AutomaticBillPaymentMapper_Factory(automaticBillMapperProvider, adjustedDepositMapperProvider);
  }
}
