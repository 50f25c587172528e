/*
 * Supplies the amount-entry card's use case and logger. The constructor keeps one provider for
 * each. injectMembers fetches a value from each provider and assigns it to the card's
 * package-visible field, use case first and logger second. The static helpers let a caller set
 * either field alone.
 */
package com.renlelin.enbank.ui.services.investment.view.issuance;

import com.renlelin.domain.interactor.investment.SubmitIssuanceUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentIssuanceInfoByCard_MembersInjector implements MembersInjector<InvestmentIssuanceInfoByCard> {
  private Provider<SubmitIssuanceUseCase> submitIssuanceUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public InvestmentIssuanceInfoByCard_MembersInjector(
      Provider<SubmitIssuanceUseCase> submitIssuanceUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.submitIssuanceUseCaseProvider = submitIssuanceUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<InvestmentIssuanceInfoByCard> create(
      Provider<SubmitIssuanceUseCase> submitIssuanceUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new InvestmentIssuanceInfoByCard_MembersInjector(submitIssuanceUseCaseProvider, loggerProvider);
  }

  @Override
  public void injectMembers(InvestmentIssuanceInfoByCard instance) {
    // A fresh get is made on every call, so whether instances are reused depends on how each
    // provider is bound.
    injectSubmitIssuanceUseCase(instance, submitIssuanceUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectSubmitIssuanceUseCase(InvestmentIssuanceInfoByCard instance,
      SubmitIssuanceUseCase submitIssuanceUseCase) {
    instance.submitIssuanceUseCase = submitIssuanceUseCase;
  }

  public static void injectLogger(InvestmentIssuanceInfoByCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}
