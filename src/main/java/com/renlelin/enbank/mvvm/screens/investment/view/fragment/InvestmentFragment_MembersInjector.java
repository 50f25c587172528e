/*
 * A Dagger members injector for InvestmentFragment. create wraps a factory provider in a new
 * injector. injectMembers takes a factory from that provider each time it runs and passes it to
 * the static injectViewModelFactory, which writes the fragment's package-private viewModelFactory
 * field directly.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentFragment_MembersInjector implements MembersInjector<InvestmentFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InvestmentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InvestmentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InvestmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InvestmentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InvestmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
