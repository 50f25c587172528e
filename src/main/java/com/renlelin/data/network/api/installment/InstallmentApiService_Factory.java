/*
 * Gives InstallmentApiService to Dagger. get() builds the service with newInstance() and only then
 * sets the Retrofit taken from the provider, so the Retrofit is missing during construction. Each
 * get() call makes a new object and asks the provider again, because nothing is kept between
 * calls.
 */
package com.renlelin.data.network.api.installment;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InstallmentApiService_Factory implements Factory<InstallmentApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public InstallmentApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstallmentApiService get() {
    InstallmentApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static InstallmentApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new InstallmentApiService_Factory(retrofitProvider);
  }

  public static InstallmentApiService newInstance() {
    return new InstallmentApiService();
  }
}
