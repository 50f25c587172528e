/*
 * Builds RepeatDetailsListMapper instances around a held Provider of RepeatDetailMapper. Each get
 * asks that provider for a mapper and wraps it in a new RepeatDetailsListMapper. Unlike the
 * no-argument factories above, create returns a new factory each time because it must capture the
 * provider it is given.
 */
package com.renlelin.data.mapper.bankPardakht;

import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.RepeatDetailMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatDetailsListMapper_Factory implements Factory<RepeatDetailsListMapper> {
  private final Provider<RepeatDetailMapper> repeatDetailMapperProvider;

  public RepeatDetailsListMapper_Factory(Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    this.repeatDetailMapperProvider = repeatDetailMapperProvider;
  }

  @Override
  public RepeatDetailsListMapper get() {
    return provideInstance(repeatDetailMapperProvider);
  }

  public static RepeatDetailsListMapper provideInstance(
      Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    // Whether successive list mappers share one RepeatDetailMapper depends on what the supplied
    // provider returns.
    return new RepeatDetailsListMapper(repeatDetailMapperProvider.get());
  }

  public static RepeatDetailsListMapper_Factory create(
      Provider<RepeatDetailMapper> repeatDetailMapperProvider) {
    return new RepeatDetailsListMapper_Factory(repeatDetailMapperProvider);
  }
}
