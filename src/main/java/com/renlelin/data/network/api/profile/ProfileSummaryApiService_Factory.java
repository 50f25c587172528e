/*
 * Dagger factory for ProfileSummaryApiService. It builds the service with the no-argument
 * constructor and then injects Retrofit, because the constructor alone cannot create the service.
 */
package com.renlelin.data.network.api.profile;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileSummaryApiService_Factory implements Factory<ProfileSummaryApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileSummaryApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileSummaryApiService get() {
    // Construction comes first, and a Retrofit from the provider is then handed to the service's
    // setter. Returning the instance before that would leave getProfileSummary failing with
    // NullPointerException.
    ProfileSummaryApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static ProfileSummaryApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ProfileSummaryApiService_Factory(retrofitProvider);
  }

  /**
   * Builds an uninjected service; callers using this directly must still supply Retrofit through
   * setRetrofit.
   */
  public static ProfileSummaryApiService newInstance() {
    return new ProfileSummaryApiService();
  }
}
