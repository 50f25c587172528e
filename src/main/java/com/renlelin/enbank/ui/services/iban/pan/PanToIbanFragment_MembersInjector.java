/*
 * Dagger MembersInjector for PanToIbanFragment with one field to fill. injectMembers takes a
 * factory from the provider and writes it into the fragment's package-visible viewModelFactory,
 * which onViewCreated later uses to obtain PanToIbanViewModel.
 */
package com.renlelin.enbank.ui.services.iban.pan;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PanToIbanFragment_MembersInjector implements MembersInjector<PanToIbanFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PanToIbanFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PanToIbanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PanToIbanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
