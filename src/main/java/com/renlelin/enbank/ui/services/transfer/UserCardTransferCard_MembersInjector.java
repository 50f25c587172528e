/*
 * Supplies UserCardTransferCard with its view-model factory. injectMembers takes one factory from
 * the provider on each call and writes it directly into the card's package-visible field.
 */
package com.renlelin.enbank.ui.services.transfer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCardTransferCard_MembersInjector implements MembersInjector<UserCardTransferCard> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UserCardTransferCard_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserCardTransferCard> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserCardTransferCard_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserCardTransferCard instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the factory can be assigned without an injector instance. It sets the field
   * directly and does no null check.
   */
  public static void injectViewModelFactory(UserCardTransferCard instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
