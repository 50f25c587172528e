package com.renlelin.enbank.ui.cashDeskSheet;

import com.renlelin.domain.interactor.investment.FundUserRegisterUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fields directly, so useCase and logger must not become private in
 * EnrollCashDeskSheet. Each injectMembers call takes a new value from each provider.
 */
public final class EnrollCashDeskSheet_MembersInjector implements MembersInjector<EnrollCashDeskSheet> {
  private Provider<FundUserRegisterUseCase> useCaseProvider;

  private Provider<AppLogger> loggerProvider;

  @Override
  public void injectMembers(EnrollCashDeskSheet instance) {
    injectUseCase(instance, useCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectUseCase(EnrollCashDeskSheet instance, FundUserRegisterUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectLogger(EnrollCashDeskSheet instance, AppLogger logger) {
    instance.logger = logger;
  }
}
