/*
 * Fills the injected transactionRequestCreator field of PayLoanInstallmentCard, taking a value
 * from the held Provider on each injectMembers call. injectTransactionRequestCreator does the
 * plain field assignment and can also be called directly.
 */
package com.renlelin.enbank.model.loan;

import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayLoanInstallmentCard_MembersInjector implements MembersInjector<PayLoanInstallmentCard> {
  private final Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  public PayLoanInstallmentCard_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
  }

  public static MembersInjector<PayLoanInstallmentCard> create(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
    return new PayLoanInstallmentCard_MembersInjector(transactionRequestCreatorProvider);
  }

  @Override
  public void injectMembers(PayLoanInstallmentCard instance) {
    // Provider.get is called on each injection, so whether instances are shared depends on how the
    // provider is bound.
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
  }

  public static void injectTransactionRequestCreator(PayLoanInstallmentCard instance,
      TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }
}
