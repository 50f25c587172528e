/*
 * Dagger Factory for DeleteTransActionDataSourceFactory: create stores an AuthorizationManager
 * Provider, get calls provideInstance, and provideInstance reads the provider and passes its value
 * to the injectable constructor.
 */
package com.renlelin.data.repository.dataSource.transaction;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTransActionDataSourceFactory_Factory implements Factory<DeleteTransActionDataSourceFactory> {
  /**
   * Read on every get and never cached here, so each built factory receives the manager that the
   * provider supplies at that call.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public DeleteTransActionDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public DeleteTransActionDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider);
  }

  public static DeleteTransActionDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new DeleteTransActionDataSourceFactory(authorizationManagerProvider.get());
  }

  public static DeleteTransActionDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new DeleteTransActionDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
