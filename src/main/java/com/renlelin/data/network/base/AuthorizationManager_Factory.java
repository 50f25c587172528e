/*
 * Builds an AuthorizationManager from a Context provider. The factory keeps no instance, so each
 * get call constructs a new manager, and the Singleton scope on that class has to be kept by
 * whoever caches the result.
 */
package com.renlelin.data.network.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationManager_Factory implements Factory<AuthorizationManager> {
  private final Provider<Context> contextProvider;

  public AuthorizationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationManager get() {
    // The Context is read from the provider at this moment, not when the factory was created.
    return new AuthorizationManager(contextProvider.get());
  }

  public static AuthorizationManager_Factory create(Provider<Context> contextProvider) {
    return new AuthorizationManager_Factory(contextProvider);
  }
}
