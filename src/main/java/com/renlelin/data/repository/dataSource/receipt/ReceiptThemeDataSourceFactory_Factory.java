/*
 * Provides ReceiptThemeDataSourceFactory to Dagger from a single AuthorizationManager provider.
 * get() forwards to provideInstance, which reads the provider once and calls the constructor,
 * while create() wraps the provider in a new factory.
 */
package com.renlelin.data.repository.dataSource.receipt;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptThemeDataSourceFactory_Factory implements Factory<ReceiptThemeDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public ReceiptThemeDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public ReceiptThemeDataSourceFactory get() {
    // Nothing here caches the result, so every call yields a separate instance.
    return provideInstance(authorizationManagerProvider);
  }

  public static ReceiptThemeDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    // The provider is read once per built object, at construction time.
    return new ReceiptThemeDataSourceFactory(authorizationManagerProvider.get());
  }

  public static ReceiptThemeDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ReceiptThemeDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
