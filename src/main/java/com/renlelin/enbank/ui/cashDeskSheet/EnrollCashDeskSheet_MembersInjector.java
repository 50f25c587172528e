/*
 * Dagger members injector for EnrollCashDeskSheet. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and writes it straight into the sheet's
 * package-private fields. The static inject methods set a single field without needing an injector
 * instance.
 */
package com.renlelin.enbank.ui.cashDeskSheet;

import com.renlelin.domain.interactor.investment.FundUserRegisterUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnrollCashDeskSheet_MembersInjector implements MembersInjector<EnrollCashDeskSheet> {
  private final Provider<FundUserRegisterUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public EnrollCashDeskSheet_MembersInjector(
      Provider<FundUserRegisterUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EnrollCashDeskSheet> create(
      Provider<FundUserRegisterUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    return new EnrollCashDeskSheet_MembersInjector(useCaseProvider, loggerProvider);
  }

  /**
   * The use case is assigned before the logger. Whether get returns a new or a shared instance
   * depends on each provider's binding.
   */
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
