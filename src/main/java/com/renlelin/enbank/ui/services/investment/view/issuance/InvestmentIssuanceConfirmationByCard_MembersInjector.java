/*
 * Supplies the confirmation card's request creator from a provider. injectMembers fetches one
 * value from the provider on each call and assigns it straight to the card's package-visible
 * field. The static helper lets a caller set that field without a provider.
 */
package com.renlelin.enbank.ui.services.investment.view.issuance;

import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentIssuanceConfirmationByCard_MembersInjector implements MembersInjector<InvestmentIssuanceConfirmationByCard> {
  private final Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  public InvestmentIssuanceConfirmationByCard_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
  }

  public static MembersInjector<InvestmentIssuanceConfirmationByCard> create(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider) {
    return new InvestmentIssuanceConfirmationByCard_MembersInjector(transactionRequestCreatorProvider);
  }

  @Override
  public void injectMembers(InvestmentIssuanceConfirmationByCard instance) {
    // Each call asks the provider again, so whether the card gets a shared or a new creator
    // depends on how the provider is bound.
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
  }

  public static void injectTransactionRequestCreator(InvestmentIssuanceConfirmationByCard instance,
      TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }
}
