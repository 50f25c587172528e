/*
 * Supplies EtfDataSourceFactory objects to Dagger from a single authorization manager provider.
 * create() keeps the provider, and get() resolves it through provideInstance to build a new
 * factory each time.
 */
package com.renlelin.data.repository.dataSource.etf;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EtfDataSourceFactory_Factory implements Factory<EtfDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public EtfDataSourceFactory_Factory(Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public EtfDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider);
  }

  public static EtfDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    // The provider is asked once per built factory, and that factory keeps this one manager for
    // all the sources it later creates.
    return new EtfDataSourceFactory(authorizationManagerProvider.get());
  }

  public static EtfDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new EtfDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
