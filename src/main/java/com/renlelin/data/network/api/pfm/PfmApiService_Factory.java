/*
 * Dagger factory for PfmApiService. It constructs the service, then injects a Retrofit taken from
 * the provider through the members injector.
 */
package com.renlelin.data.network.api.pfm;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PfmApiService_Factory implements Factory<PfmApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PfmApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PfmApiService get() {
    // Injection happens right after construction and before return. A PfmApiService made with
    // newInstance alone has a null service until setRetrofit is called.
    PfmApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static PfmApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PfmApiService_Factory(retrofitProvider);
  }

  public static PfmApiService newInstance() {
    return new PfmApiService();
  }
}
