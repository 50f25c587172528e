/*
 * Dagger Factory producing AutomaticBillMapper with its RepeatDetailMapper dependency. Sitting in
 * the same package lets it call the mapper's package-private constructor.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticBillMapper_Factory implements Factory<AutomaticBillMapper> {
  private final Provider<RepeatDetailMapper> repeatDetailMapperProvider;

  public AutomaticBillMapper_Factory(Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    this.repeatDetailMapperProvider = repeatDetailMapperProvider;
  }

  @Override
  public AutomaticBillMapper get() {
    // The provider is queried on each get(), so how RepeatDetailMapper is scoped decides whether
    // mappers share one instance.
    return newInstance(repeatDetailMapperProvider.get());
  }

  public static AutomaticBillMapper_Factory create(
      Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    return new AutomaticBillMapper_Factory(repeatDetailMapperProvider);
  }

  public static AutomaticBillMapper newInstance(RepeatDetailMapper repeatDetailMapper) {
    return new AutomaticBillMapper(repeatDetailMapper);
  }
}
