/*
 * Dagger factory for DeleteTransactionApiService. It creates the service with its no-argument
 * constructor, then injects the Retrofit taken from retrofitProvider through
 * AbstractService_MembersInjector. Each get() call returns a new instance and reads the provider
 * once.
 */
package com.renlelin.data.network.api.transaction;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeleteTransactionApiService_Factory implements Factory<DeleteTransactionApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public DeleteTransactionApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeleteTransactionApiService get() {
    DeleteTransactionApiService instance = newInstance();
    // Required because newInstance() does not set Retrofit.
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static DeleteTransactionApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new DeleteTransactionApiService_Factory(retrofitProvider);
  }

  public static DeleteTransactionApiService newInstance() {
    return new DeleteTransactionApiService();
  }
}
