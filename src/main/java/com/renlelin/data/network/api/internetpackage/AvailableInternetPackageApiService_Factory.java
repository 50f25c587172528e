/*
 * Builds AvailableInternetPackageApiService objects for Dagger. get creates the service with its
 * no-argument constructor, then sets the Retrofit from the provider through the base class's
 * member injector.
 */
package com.renlelin.data.network.api.internetpackage;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AvailableInternetPackageApiService_Factory
    implements Factory<AvailableInternetPackageApiService> {
  /**
   * The provider is queried once per get call, so each service built receives whatever Retrofit
   * the provider yields at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AvailableInternetPackageApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AvailableInternetPackageApiService get() {
    AvailableInternetPackageApiService instance = newInstance();
    // Runs after construction, and newInstance alone skips this step.
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static AvailableInternetPackageApiService_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new AvailableInternetPackageApiService_Factory(retrofitProvider);
  }

  public static AvailableInternetPackageApiService newInstance() {
    return new AvailableInternetPackageApiService();
  }
}
