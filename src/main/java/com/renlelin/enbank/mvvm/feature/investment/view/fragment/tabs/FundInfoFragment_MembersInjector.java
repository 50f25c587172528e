/*
 * Dagger member injector for FundInfoFragment. Each injectMembers call takes a factory from the
 * provider and writes it straight into the fragment's package-visible viewModelFactory field.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundInfoFragment_MembersInjector implements MembersInjector<FundInfoFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FundInfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FundInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FundInfoFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, which works because the field is package-private and in the same
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
