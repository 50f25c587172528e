/*
 * Produces the FusedLocationProviderClient by reading a Context from its provider and passing it
 * to ApplicationModule.provideFusedLocationProviderClient. get() delegates to the static
 * provideInstance, which delegates to the null-checked proxy, and create() is the static
 * constructor. This class holds no client, so any sharing of one client comes from the scope on
 * the module method.
 */
package com.renlelin.enbank.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideInstance(module, contextProvider);
  }

  public static FusedLocationProviderClient provideInstance(ApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient proxyProvideFusedLocationProviderClient(
      ApplicationModule instance, Context context) {
    // A null client throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
