/*
 * Dagger members injector that sets the info card's use case and logger fields from their
 * providers when the card's onCreate calls inject on the application component.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.issuance;

import com.renlelin.domain.interactor.investment.SubmitIssuanceUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentIssuanceInfoCard_MembersInjector implements MembersInjector<InvestmentIssuanceInfoCard> {
  private Provider<SubmitIssuanceUseCase> submitIssuanceUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public InvestmentIssuanceInfoCard_MembersInjector(
      Provider<SubmitIssuanceUseCase> submitIssuanceUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.submitIssuanceUseCaseProvider = submitIssuanceUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(InvestmentIssuanceInfoCard instance) {
    // Both fields are filled on each call, use case first, with one provider get() each; the
    // static setters let either field be assigned alone, which works because the fields are
    // package-private and this class shares their package.
    injectSubmitIssuanceUseCase(instance, submitIssuanceUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectSubmitIssuanceUseCase(InvestmentIssuanceInfoCard instance,
      SubmitIssuanceUseCase submitIssuanceUseCase) {
    instance.submitIssuanceUseCase = submitIssuanceUseCase;
  }

  public static void injectLogger(InvestmentIssuanceInfoCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}
