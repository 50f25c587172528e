/*
 * Dagger Factory that builds AddBillResponseMapper instances, pulling an AutomaticBillMapper from
 * the supplied Provider on each get() call.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBillResponseMapper_Factory implements Factory<AddBillResponseMapper> {
  private final Provider<AutomaticBillMapper> automaticBillMapperProvider;

  public AddBillResponseMapper_Factory(Provider<AutomaticBillMapper> automaticBillMapperProvider) {
    this.automaticBillMapperProvider = automaticBillMapperProvider;
  }

  @Override
  public AddBillResponseMapper get() {
    return newInstance(automaticBillMapperProvider.get());
  }

  public static AddBillResponseMapper_Factory create(
      Provider<AutomaticBillMapper> automaticBillMapperProvider) {
    return new AddBillResponseMapper_Factory(automaticBillMapperProvider);
  }

  /**
   * Builds the mapper directly from an AutomaticBillMapper the caller already holds. Because get()
   * routes through this method too, both paths construct the mapper the same way.
   */
  public static AddBillResponseMapper newInstance(AutomaticBillMapper automaticBillMapper) {
    return new AddBillResponseMapper(automaticBillMapper);
  }
}
