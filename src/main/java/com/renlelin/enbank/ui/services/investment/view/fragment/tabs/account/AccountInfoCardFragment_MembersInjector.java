/*
 * Sets the fragment's package-level viewModelFactory field from a Provider, and that assignment
 * works only while the field is not private. create stores the provider; injectMembers takes one
 * factory from it per call and hands it to the static injectViewModelFactory, which can also be
 * called directly with a ready factory.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInfoCardFragment_MembersInjector implements MembersInjector<AccountInfoCardFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public static MembersInjector<AccountInfoCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    AccountInfoCardFragment_MembersInjector injector = new AccountInfoCardFragment_MembersInjector();
    injector.viewModelFactoryProvider = viewModelFactoryProvider;
    return injector;
  }

  @Override
  public void injectMembers(AccountInfoCardFragment instance) {
    // The provider is asked on every injection, so each fragment gets whatever instance it returns
    // at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountInfoCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
