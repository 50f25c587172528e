/*
 * Produces the application Context by pulling the ENBankApplication from its provider and passing
 * it to ApplicationModule.provideContext. create() builds an instance, and the static path works
 * without one. Nothing is cached, so every get() reads the provider and calls
 * getApplicationContext again.
 */
package com.renlelin.enbank.di;

import android.content.Context;

import com.renlelin.enbank.ENBankApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<ENBankApplication> applicationProvider;

  public ApplicationModule_ProvideContextFactory(
      ApplicationModule module, Provider<ENBankApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(
      ApplicationModule module, Provider<ENBankApplication> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(
      ApplicationModule module, Provider<ENBankApplication> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(
      ApplicationModule instance, ENBankApplication application) {
    // If provideContext returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(
        instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
