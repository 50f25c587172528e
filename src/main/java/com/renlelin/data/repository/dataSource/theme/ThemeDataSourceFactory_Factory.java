/*
 * Dagger Factory for ThemeDataSourceFactory: create wraps an AuthorizationManager Provider, get
 * routes through provideInstance, and provideInstance reads the provider once and hands the result
 * to the public constructor.
 */
package com.renlelin.data.repository.dataSource.theme;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDataSourceFactory_Factory implements Factory<ThemeDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public ThemeDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public ThemeDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider);
  }

  /**
   * Static, so code holding a provider can build the object without an instance of this factory;
   * each call builds a new ThemeDataSourceFactory, and nothing is cached here.
   */
  public static ThemeDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ThemeDataSourceFactory(authorizationManagerProvider.get());
  }

  public static ThemeDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ThemeDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
