/*
 * Dagger factory for BankApiService. It builds the service with its no-argument constructor, then
 * supplies a Retrofit from the provider through member injection.
 */
package com.renlelin.data.network.api.bank;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BankApiService_Factory implements Factory<BankApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public BankApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankApiService get() {
    // Construction and Retrofit injection are separate steps. Until injectSetRetrofit runs, the
    // service field stays null and getBankList would throw NullPointerException.
    BankApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static BankApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new BankApiService_Factory(retrofitProvider);
  }

  public static BankApiService newInstance() {
    return new BankApiService();
  }
}
