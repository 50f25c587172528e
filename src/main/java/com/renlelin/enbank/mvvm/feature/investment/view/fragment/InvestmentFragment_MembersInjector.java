/*
 * Dagger members injector that sets the ViewModel factory on the list fragment. create wraps a
 * provider in a new injector, injectMembers takes a value from that provider on each call, and the
 * static injectViewModelFactory writes it into the fragment's package-private field.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentFragment_MembersInjector implements MembersInjector<InvestmentFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InvestmentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface.
   */
  public static MembersInjector<InvestmentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InvestmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InvestmentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which is why the fragment declares it without the private modifier.
   */
  public static void injectViewModelFactory(InvestmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
