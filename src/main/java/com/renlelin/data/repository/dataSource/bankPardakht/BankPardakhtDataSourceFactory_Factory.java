/*
 * Builds a BankPardakhtDataSourceFactory from a single AuthorizationManager provider. The provider
 * is stored at construction and asked for its value only when get() runs. get() delegates to the
 * static provideInstance, which creates a new BankPardakhtDataSourceFactory on each call. This
 * class caches no instance itself.
 */
package com.renlelin.data.repository.dataSource.bankPardakht;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankPardakhtDataSourceFactory_Factory implements Factory<BankPardakhtDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public BankPardakhtDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public BankPardakhtDataSourceFactory get() {
    return provideInstance(authorizationManagerProvider);
  }

  /**
   * Calls the provider once per invocation and passes the resulting manager straight into the
   * constructor.
   */
  public static BankPardakhtDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new BankPardakhtDataSourceFactory(authorizationManagerProvider.get());
  }

  public static BankPardakhtDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new BankPardakhtDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
