/*
 * Sets SavedBillsFragment's viewModelFactory from a provider. injectMembers calls the provider's
 * get on each injection, and the static method assigns the package-visible field directly.
 */
package com.renlelin.enbank.ui.settings.report.bill.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedBillsFragment_MembersInjector implements MembersInjector<SavedBillsFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SavedBillsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SavedBillsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectViewModelFactory(SavedBillsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
    }
}
