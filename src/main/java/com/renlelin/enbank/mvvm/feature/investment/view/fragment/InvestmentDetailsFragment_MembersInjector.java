/*
 * Dagger members injector that assigns the ViewModel factory into the details fragment's
 * package-private field. injectMembers takes a value from the provider on each call and hands it
 * to the static injectViewModelFactory, which writes the field.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment;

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
