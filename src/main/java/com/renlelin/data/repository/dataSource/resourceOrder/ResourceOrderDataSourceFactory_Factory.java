/*
 * Supplies ResourceOrderDataSourceFactory to Dagger from one AuthorizationManager provider. get()
 * delegates to the static provideInstance, which reads the provider and calls the constructor, and
 * the static create() stores the provider in a new factory.
 */
package com.renlelin.data.repository.dataSource.resourceOrder;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOrderDataSourceFactory_Factory implements Factory<ResourceOrderDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public ResourceOrderDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public ResourceOrderDataSourceFactory get() {
    // Every call reads the provider again and returns a new factory object.
    return provideInstance(authorizationManagerProvider);
  }

  public static ResourceOrderDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ResourceOrderDataSourceFactory(authorizationManagerProvider.get());
  }

  public static ResourceOrderDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ResourceOrderDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
