/*
 * Supplies BillCompaniesApiService to Dagger in two steps: newInstance() calls the no-argument
 * constructor, then get() sets the Retrofit from the provider on the result. The Retrofit is set
 * only after construction. Nothing is cached, so each get() call builds a separate service and
 * calls the provider once more.
 */
package com.renlelin.data.network.api.billcompany;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BillCompaniesApiService_Factory implements Factory<BillCompaniesApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public BillCompaniesApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillCompaniesApiService get() {
    BillCompaniesApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static BillCompaniesApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new BillCompaniesApiService_Factory(retrofitProvider);
  }

  public static BillCompaniesApiService newInstance() {
    return new BillCompaniesApiService();
  }
}
