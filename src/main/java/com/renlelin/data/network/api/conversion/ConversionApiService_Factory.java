/*
 * Makes ConversionApiService for Dagger. get() first builds the object through newInstance() and
 * then sets the Retrofit from the provider, so the Retrofit arrives only after the constructor. No
 * instance is kept, and each get() call builds one more service and calls the provider again.
 */
package com.renlelin.data.network.api.conversion;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConversionApiService_Factory implements Factory<ConversionApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConversionApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConversionApiService get() {
    ConversionApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static ConversionApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ConversionApiService_Factory(retrofitProvider);
  }

  public static ConversionApiService newInstance() {
    return new ConversionApiService();
  }
}
