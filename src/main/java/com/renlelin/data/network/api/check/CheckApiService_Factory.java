/*
 * Builds CheckApiService for Dagger in two steps: newInstance() constructs it, then get() hands it
 * a Retrofit from the stored provider through AbstractService_MembersInjector.
 */
package com.renlelin.data.network.api.check;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckApiService_Factory implements Factory<CheckApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public CheckApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckApiService get() {
    CheckApiService instance = newInstance();
    // newInstance() alone returns the service without this Retrofit, and the provider is asked
    // again on every get().
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static CheckApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CheckApiService_Factory(retrofitProvider);
  }

  public static CheckApiService newInstance() {
    return new CheckApiService();
  }
}
