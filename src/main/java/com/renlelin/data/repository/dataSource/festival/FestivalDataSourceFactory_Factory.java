/*
 * Builds FestivalDataSourceFactory instances for Dagger from a Provider of AuthorizationManager.
 * get() hands off to the static provideInstance, and the static create wraps a provider in a new
 * factory without calling it.
 */
package com.renlelin.data.repository.dataSource.festival;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalDataSourceFactory_Factory implements Factory<FestivalDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public FestivalDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public FestivalDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider);
  }

  public static FestivalDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    // The provider is queried on each call, so every get() builds a new FestivalDataSourceFactory
    // around whatever AuthorizationManager the provider supplies.
    return new FestivalDataSourceFactory(authorizationManagerProvider.get());
  }

  public static FestivalDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new FestivalDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
