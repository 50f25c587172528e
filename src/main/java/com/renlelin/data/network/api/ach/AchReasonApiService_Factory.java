/*
 * Builds AchReasonApiService objects for Dagger. get() makes a fresh service through newInstance()
 * and then hands it a Retrofit from the provider through a setter, so no Retrofit is set while the
 * constructor runs. Nothing is cached, so each get() call creates a new service and asks the
 * provider again.
 */
package com.renlelin.data.network.api.ach;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AchReasonApiService_Factory implements Factory<AchReasonApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AchReasonApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AchReasonApiService get() {
    AchReasonApiService instance = newInstance();
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static AchReasonApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AchReasonApiService_Factory(retrofitProvider);
  }

  public static AchReasonApiService newInstance() {
    return new AchReasonApiService();
  }
}
