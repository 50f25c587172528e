/*
 * Fills SavedChargesFragment's viewModelFactory field from a provider. injectMembers fetches a
 * factory from the provider on each call and passes it to the static injectViewModelFactory. That
 * method writes the fragment's package-private field directly, so this class must stay in the
 * fragment's package.
 */
package com.renlelin.enbank.ui.settings.report.charges.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedChargesFragment_MembersInjector implements MembersInjector<SavedChargesFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SavedChargesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SavedChargesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SavedChargesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SavedChargesFragment instance) {
    // Calls the provider on every injection, so each injected fragment gets whatever instance the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SavedChargesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
