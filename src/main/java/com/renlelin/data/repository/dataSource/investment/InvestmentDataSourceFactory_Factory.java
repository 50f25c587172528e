/*
 * Builds InvestmentDataSourceFactory instances for Dagger from a Provider of AuthorizationManager.
 * get() hands off to the static provideInstance, and the static create wraps a provider in a new
 * factory without calling it.
 */
package com.renlelin.data.repository.dataSource.investment;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentDataSourceFactory_Factory implements Factory<InvestmentDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public InvestmentDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public InvestmentDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider);
  }

  public static InvestmentDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    // The provider is queried on each call, so every get() builds a new
    // InvestmentDataSourceFactory around whatever AuthorizationManager the provider supplies at
    // that moment.
    return new InvestmentDataSourceFactory(authorizationManagerProvider.get());
  }

  public static InvestmentDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new InvestmentDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
