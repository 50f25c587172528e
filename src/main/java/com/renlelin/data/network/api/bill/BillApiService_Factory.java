/*
 * Dagger factory for BillApiService. It constructs the service and then injects a Retrofit from
 * the provider before handing it out.
 */
package com.renlelin.data.network.api.bill;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BillApiService_Factory implements Factory<BillApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public BillApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillApiService get() {
    // The instance is returned only after Retrofit is applied, so getService is non-null for
    // callers of get.
    BillApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static BillApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new BillApiService_Factory(retrofitProvider);
  }

  public static BillApiService newInstance() {
    return new BillApiService();
  }
}
