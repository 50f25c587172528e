/*
 * Creates ReceiptThemeApiService objects for Dagger. get calls newInstance and then injects the
 * provider's Retrofit through AbstractService's member injector.
 */
package com.renlelin.data.network.api.receipt;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReceiptThemeApiService_Factory implements Factory<ReceiptThemeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ReceiptThemeApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReceiptThemeApiService get() {
    // Each get call produces a new service instance, not a shared one.
    ReceiptThemeApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static ReceiptThemeApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ReceiptThemeApiService_Factory(retrofitProvider);
  }

  /**
   * Builds the service without the Retrofit setter injection, which only get adds.
   */
  public static ReceiptThemeApiService newInstance() {
    return new ReceiptThemeApiService();
  }
}
