/*
 * Dagger members injector that fills the confirmation card's transactionRequestCreator field from
 * a provider when the card's onCreate calls inject on the application component.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.issuance;

import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentIssuanceConfirmationCard_MembersInjector implements MembersInjector<InvestmentIssuanceConfirmationCard> {
  private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  public InvestmentIssuanceConfirmationCard_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
  }

  @Override
  public void injectMembers(InvestmentIssuanceConfirmationCard instance) {
    // A fresh get() is made for every injected instance, so whether cards share one creator
    // depends on the provider's scoping.
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
  }

  public static void injectTransactionRequestCreator(InvestmentIssuanceConfirmationCard instance,
      TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }
}
