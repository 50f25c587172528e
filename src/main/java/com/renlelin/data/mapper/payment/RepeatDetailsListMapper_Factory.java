/*
 * Dagger factory for RepeatDetailsListMapper. It holds a Provider for the mapper's one dependency
 * instead of a RepeatDetailMapper itself, so each get() asks the provider for a RepeatDetailMapper
 * at that moment and passes it to a new RepeatDetailsListMapper.
 */
package com.renlelin.data.mapper.payment;

import com.renlelin.data.mapper.payment.automaticBillPaymentList.RepeatDetailMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatDetailsListMapper_Factory implements Factory<RepeatDetailsListMapper> {
  private final Provider<RepeatDetailMapper> repeatDetailMapperProvider;

  public RepeatDetailsListMapper_Factory(
      Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    this.repeatDetailMapperProvider = repeatDetailMapperProvider;
  }

  @Override
  public RepeatDetailsListMapper get() {
    return newInstance(repeatDetailMapperProvider.get());
  }

  public static RepeatDetailsListMapper_Factory create(
      Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    return new RepeatDetailsListMapper_Factory(repeatDetailMapperProvider);
  }

  /**
   * Static path for callers that already have the dependency and need no provider.
   */
  public static RepeatDetailsListMapper newInstance(RepeatDetailMapper repeatDetailMapper) {
    return new RepeatDetailsListMapper(repeatDetailMapper);
  }
}
