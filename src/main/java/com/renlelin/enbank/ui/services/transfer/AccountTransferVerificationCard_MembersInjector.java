/*
 * Fills the two injected fields of AccountTransferVerificationCard from providers. injectMembers
 * takes one value from each provider per call and assigns it directly, first the request creator
 * and then the view model factory.
 */
package com.renlelin.enbank.ui.services.transfer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountTransferVerificationCard_MembersInjector implements MembersInjector<AccountTransferVerificationCard> {
  private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountTransferVerificationCard_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Called from the card's onCreate through the application component, before the card builds its
   * view model.
   */
  @Override
  public void injectMembers(AccountTransferVerificationCard instance) {
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters can also assign one field by itself, without a provider.
   */
  public static void injectTransactionRequestCreator(AccountTransferVerificationCard instance,
      TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }

  public static void injectViewModelFactory(AccountTransferVerificationCard instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
