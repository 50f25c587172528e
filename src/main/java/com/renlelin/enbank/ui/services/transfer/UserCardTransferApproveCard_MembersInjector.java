/*
 * Dagger MembersInjector that takes a ViewModelProvider.Factory from its provider and assigns it
 * straight to the card's package-visible viewModelFactory field.
 */
package com.renlelin.enbank.ui.services.transfer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCardTransferApproveCard_MembersInjector implements MembersInjector<UserCardTransferApproveCard> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UserCardTransferApproveCard_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserCardTransferApproveCard> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserCardTransferApproveCard_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserCardTransferApproveCard instance) {
    // The provider's get() is called on each injection, so the factory's binding scope decides
    // whether separate cards receive the same instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UserCardTransferApproveCard instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
