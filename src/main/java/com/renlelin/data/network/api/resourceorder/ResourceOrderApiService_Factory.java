/*
 * Produces ResourceOrderApiService objects for Dagger. Each is constructed with the no-argument
 * constructor, and the Retrofit from the provider is then set through AbstractService's member
 * injector.
 */
package com.renlelin.data.network.api.resourceorder;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ResourceOrderApiService_Factory implements Factory<ResourceOrderApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ResourceOrderApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResourceOrderApiService get() {
    ResourceOrderApiService instance = newInstance();
    // Runs after construction, so the Retrofit arrives by setter rather than by constructor. Every
    // get call yields a fresh service.
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static ResourceOrderApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ResourceOrderApiService_Factory(retrofitProvider);
  }

  public static ResourceOrderApiService newInstance() {
    return new ResourceOrderApiService();
  }
}
