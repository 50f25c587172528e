/*
 * Dagger members injector for EtfPurchaseInfoCard. It fills the card's package-private
 * completeETFUseCase and logger fields from two providers, and its static inject methods can
 * assign each field directly without an injector instance.
 */
package com.renlelin.enbank.mvvm.feature.etf.purchase;

import com.renlelin.domain.interactor.etf.CompleteETFUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EtfPurchaseInfoCard_MembersInjector implements MembersInjector<EtfPurchaseInfoCard> {
  private Provider<CompleteETFUseCase> completeETFUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public EtfPurchaseInfoCard_MembersInjector(
      Provider<CompleteETFUseCase> completeETFUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.completeETFUseCaseProvider = completeETFUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(EtfPurchaseInfoCard instance) {
    // Each call asks both providers for a value again, once per injected card.
    injectCompleteETFUseCase(instance, completeETFUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectCompleteETFUseCase(EtfPurchaseInfoCard instance,
      CompleteETFUseCase completeETFUseCase) {
    instance.completeETFUseCase = completeETFUseCase;
  }

  public static void injectLogger(EtfPurchaseInfoCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}
