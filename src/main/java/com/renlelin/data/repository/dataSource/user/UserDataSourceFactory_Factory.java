/*
 * Dagger Factory for UserDataSourceFactory: create wraps an AuthorizationManager Provider, get
 * calls provideInstance, and provideInstance reads that provider once and calls the public
 * constructor.
 */
package com.renlelin.data.repository.dataSource.user;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSourceFactory_Factory implements Factory<UserDataSourceFactory> {
  /**
   * Kept as a Provider, so the manager is resolved on each build rather than when this factory is
   * created.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public UserDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public UserDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider);
  }

  /**
   * Every call yields a new UserDataSourceFactory; no instance is kept here.
   */
  public static UserDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new UserDataSourceFactory(authorizationManagerProvider.get());
  }

  public static UserDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new UserDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
