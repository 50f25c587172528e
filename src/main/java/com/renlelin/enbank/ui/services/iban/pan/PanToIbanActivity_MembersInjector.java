/*
 * Dagger MembersInjector that fills the two @Inject fields of PanToIbanActivity from providers.
 * injectMembers sets the android injector first, then the view model factory. The static methods
 * write the fields directly, so those fields must stay visible within the package.
 */
package com.renlelin.enbank.ui.services.iban.pan;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PanToIbanActivity_MembersInjector implements MembersInjector<PanToIbanActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PanToIbanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PanToIbanActivity instance) {
    // Each call gets fresh values from the providers, so injecting the same instance again
    // replaces both fields.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(
      PanToIbanActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(
      PanToIbanActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
