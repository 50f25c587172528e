/*
 * A Dagger members injector that fills InvestmentDetailsFragment's viewModelFactory. injectMembers
 * asks the provider for a factory on each call and passes it to the static setter, which assigns
 * the package-private field directly.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentDetailsFragment_MembersInjector implements MembersInjector<InvestmentDetailsFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InvestmentDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InvestmentDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InvestmentDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
