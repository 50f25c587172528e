/*
 * Provides SourceDataSourceFactory to Dagger from a single AuthorizationManager provider. get()
 * delegates to the static provideInstance, which reads the provider and calls the constructor, and
 * create() stores the provider in a new factory.
 */
package com.renlelin.data.repository.dataSource.source;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceDataSourceFactory_Factory implements Factory<SourceDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public SourceDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public SourceDataSourceFactory get() {
    // Builds a new factory object each time; nothing is cached here.
    return provideInstance(authorizationManagerProvider);
  }

  public static SourceDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new SourceDataSourceFactory(authorizationManagerProvider.get());
  }

  public static SourceDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new SourceDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
