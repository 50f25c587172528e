/*
 * Builds AddBillResponseMapper instances for Dagger. Each get() call asks the stored provider for
 * an AutomaticBillMapper and constructs a mapper with it. The static provideInstance and create
 * methods let callers build a mapper or a factory without an existing factory instance.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBillResponseMapper_Factory implements Factory<AddBillResponseMapper> {
  private final Provider<AutomaticBillMapper> automaticBillMapperProvider;

  public AddBillResponseMapper_Factory(Provider<AutomaticBillMapper> automaticBillMapperProvider) {
    this.automaticBillMapperProvider = automaticBillMapperProvider;
  }

  @Override
  public AddBillResponseMapper get() {
    // A new mapper is created on every call, because this factory caches nothing.
    return provideInstance(automaticBillMapperProvider);
  }

  public static AddBillResponseMapper provideInstance(
      Provider<AutomaticBillMapper> automaticBillMapperProvider) {
    return new AddBillResponseMapper(automaticBillMapperProvider.get());
  }

  public static AddBillResponseMapper_Factory create(
      Provider<AutomaticBillMapper> automaticBillMapperProvider) {
    return new AddBillResponseMapper_Factory(automaticBillMapperProvider);
  }
}
