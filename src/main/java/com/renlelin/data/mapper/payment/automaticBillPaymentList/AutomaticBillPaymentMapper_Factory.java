/*
 * Dagger Factory that assembles AutomaticBillPaymentMapper from two providers, one for
 * AutomaticBillMapper and one for AdjustedDepositMapper.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticBillPaymentMapper_Factory implements Factory<AutomaticBillPaymentMapper> {
  private final Provider<AutomaticBillMapper> automaticBillMapperProvider;

  private final Provider<AdjustedDepositMapper> adjustedDepositMapperProvider;

  public AutomaticBillPaymentMapper_Factory(Provider<AutomaticBillMapper> automaticBillMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    this.automaticBillMapperProvider = automaticBillMapperProvider;
    this.adjustedDepositMapperProvider = adjustedDepositMapperProvider;
  }

  @Override
  public AutomaticBillPaymentMapper get() {
    // Both providers are queried on every get(), in the constructor's parameter order. Each new
    // mapper receives whatever instances those providers hand out at that moment.
    return newInstance(automaticBillMapperProvider.get(), adjustedDepositMapperProvider.get());
  }

  public static AutomaticBillPaymentMapper_Factory create(
      Provider<AutomaticBillMapper> automaticBillMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    return new AutomaticBillPaymentMapper_Factory(automaticBillMapperProvider, adjustedDepositMapperProvider);
  }

  /**
   * Direct construction from already built dependencies. Being in the mapper's package gives it
   * access to the package-private constructor.
   */
  public static AutomaticBillPaymentMapper newInstance(AutomaticBillMapper automaticBillMapper,
      AdjustedDepositMapper adjustedDepositMapper) {
    return new AutomaticBillPaymentMapper(automaticBillMapper, adjustedDepositMapper);
  }
}
