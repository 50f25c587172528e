/*
 * Creates ChargeApiService for Dagger. get() builds the service through newInstance(), then sets
 * the provider's Retrofit with the setter, so the Retrofit is not there during construction. Each
 * get() call returns a new service and asks the provider anew.
 */
package com.renlelin.data.network.api.charge;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChargeApiService_Factory implements Factory<ChargeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ChargeApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChargeApiService get() {
    ChargeApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static ChargeApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ChargeApiService_Factory(retrofitProvider);
  }

  public static ChargeApiService newInstance() {
    return new ChargeApiService();
  }
}
