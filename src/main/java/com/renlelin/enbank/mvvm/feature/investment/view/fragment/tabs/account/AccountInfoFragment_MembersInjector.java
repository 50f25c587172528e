/*
 * Sets the @Inject field of AccountInfoFragment from a Provider, which Dagger calls during
 * AndroidSupportInjection.inject in onCreate.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // Every injection asks the provider for a factory, so the provider decides whether instances
    // are shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
