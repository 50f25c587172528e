/*
 * Creates PartnersDataSourceFactory objects for Dagger by pulling an AuthorizationManager from a
 * stored provider and passing it to the constructor.
 */
package com.renlelin.data.repository.dataSource.partners;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersDataSourceFactory_Factory
    implements Factory<PartnersDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public PartnersDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public PartnersDataSourceFactory get() {
    // Delegating to provideInstance keeps one construction route for both entry points, and the
    // provider is queried once per call.
    return provideInstance(authorizationManagerProvider);
  }

  public static PartnersDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new PartnersDataSourceFactory(authorizationManagerProvider.get());
  }

  /**
   * Only wraps the provider, so no AuthorizationManager is fetched until get runs.
   */
  public static PartnersDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new PartnersDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
