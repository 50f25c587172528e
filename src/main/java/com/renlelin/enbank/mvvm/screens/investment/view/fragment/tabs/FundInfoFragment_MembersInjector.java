/*
 * Assigns FundInfoFragment's package-visible viewModelFactory field. injectMembers takes a factory
 * from the Provider given at construction and passes it, with the fragment, to the static
 * injectViewModelFactory, which does the assignment. Provider.get is called again on each
 * injection.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundInfoFragment_MembersInjector implements MembersInjector<FundInfoFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FundInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FundInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FundInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
