/*
 * Supplies ConstantDataSourceFactory objects to Dagger, pulling an authorization manager and a
 * constant cache from their providers each time get() runs. create() stores the providers only.
 * provideInstance resolves both providers and passes them to the injected constructor.
 */
package com.renlelin.data.repository.dataSource.constant;

import com.renlelin.data.cache.constant.ConstantCache;
import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstantDataSourceFactory_Factory implements Factory<ConstantDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<ConstantCache> constantCacheProvider;

  public ConstantDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<ConstantCache> constantCacheProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.constantCacheProvider = constantCacheProvider;
  }

  @Override
  public ConstantDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider, constantCacheProvider);
  }

  public static ConstantDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<ConstantCache> constantCacheProvider) {
    // The authorization manager is resolved before the cache, matching constructor order. A new
    // factory is built on each call.
    return new ConstantDataSourceFactory(authorizationManagerProvider.get(), constantCacheProvider.get());
  }

  public static ConstantDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<ConstantCache> constantCacheProvider) {
    // Nothing is resolved here, so a failing provider only surfaces its error on get().
    return new ConstantDataSourceFactory_Factory(authorizationManagerProvider, constantCacheProvider);
  }
}
