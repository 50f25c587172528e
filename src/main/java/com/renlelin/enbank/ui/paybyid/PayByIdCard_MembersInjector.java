/*
 * Dagger member injector for PayByIdCard. It keeps a Provider of TransactionRequestCreator, and on
 * injectMembers it takes one value from the provider. It then assigns that value to the card's
 * package-visible field, which must not be private for this to work.
 */
package com.renlelin.enbank.ui.paybyid;

import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayByIdCard_MembersInjector implements MembersInjector<PayByIdCard> {
  private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  public PayByIdCard_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
  }

  @Override
  public void injectMembers(PayByIdCard instance) {
    // Calls get() once per injection; whether that returns a new instance depends on the
    // provider's binding.
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
  }

  public static void injectTransactionRequestCreator(
      PayByIdCard instance, TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }
}
