/*
 * Dagger factory for SourceApiService. get() builds a new instance through the no-argument
 * constructor, then injects a Retrofit drawn from the provider. Each get() call therefore gives a
 * fresh, separately injected object.
 */
package com.renlelin.data.network.api.source;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SourceApiService_Factory implements Factory<SourceApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public SourceApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SourceApiService get() {
    SourceApiService instance = newInstance();
    // newInstance() alone does no injection, so this step must follow construction before the
    // instance is returned.
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static SourceApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SourceApiService_Factory(retrofitProvider);
  }

  public static SourceApiService newInstance() {
    return new SourceApiService();
  }
}
