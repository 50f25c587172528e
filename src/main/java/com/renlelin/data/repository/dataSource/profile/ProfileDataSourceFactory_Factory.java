/*
 * Creates ProfileDataSourceFactory objects for Dagger by pulling an AuthorizationManager from a
 * stored provider and handing it to the constructor.
 */
package com.renlelin.data.repository.dataSource.profile;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataSourceFactory_Factory
    implements Factory<ProfileDataSourceFactory> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public ProfileDataSourceFactory_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public ProfileDataSourceFactory get() {
    // get delegates to provideInstance, so both routes build the factory the same way and query
    // the provider once per call.
    return provideInstance(authorizationManagerProvider);
  }

  public static ProfileDataSourceFactory provideInstance(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ProfileDataSourceFactory(authorizationManagerProvider.get());
  }

  /**
   * Only wraps the provider, so nothing is resolved until get runs.
   */
  public static ProfileDataSourceFactory_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ProfileDataSourceFactory_Factory(authorizationManagerProvider);
  }
}
