/*
 * Produces AutomaticBillMapper instances for Dagger from a stored RepeatDetailMapper provider.
 * get() delegates to the static provideInstance, which takes the dependency from the provider and
 * calls the package-private constructor. create() wraps a provider in a new factory.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticBillMapper_Factory implements Factory<AutomaticBillMapper> {
  private final Provider<RepeatDetailMapper> repeatDetailMapperProvider;

  public AutomaticBillMapper_Factory(Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    this.repeatDetailMapperProvider = repeatDetailMapperProvider;
  }

  @Override
  public AutomaticBillMapper get() {
    return provideInstance(repeatDetailMapperProvider);
  }

  /**
   * The RepeatDetailMapper is taken from the provider when each mapper is built, not when the
   * factory is created.
   */
  public static AutomaticBillMapper provideInstance(
      Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    return new AutomaticBillMapper(repeatDetailMapperProvider.get());
  }

  public static AutomaticBillMapper_Factory create(
      Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    return new AutomaticBillMapper_Factory(repeatDetailMapperProvider);
  }
}
