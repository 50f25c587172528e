/*
 * Supplies PaymentApiService objects for Dagger. Each is built with the no-argument constructor,
 * and the provider's Retrofit is then set through AbstractService's member injector.
 */
package com.renlelin.data.network.api.payment;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentApiService_Factory implements Factory<PaymentApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PaymentApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApiService get() {
    PaymentApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  /**
   * A static entry point that wraps the provider. The provider is not queried until get runs.
   */
  public static PaymentApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PaymentApiService_Factory(retrofitProvider);
  }

  public static PaymentApiService newInstance() {
    return new PaymentApiService();
  }
}
