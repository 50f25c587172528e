/*
 * A Dagger MembersInjector for FinancialDepositSheet. It holds providers for the use case and the
 * logger, and injectMembers pulls one value from each and writes it straight into the sheet's
 * package-visible @Inject fields. The static inject methods let the same field writes happen
 * without an injector instance. Direct assignment is possible only because those fields are not
 * private.
 */
package com.renlelin.enbank.ui.financialmanagement;

import com.renlelin.domain.interactor.pfm.SetDefaultPfmResourceUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialDepositSheet_MembersInjector implements MembersInjector<FinancialDepositSheet> {
  private Provider<SetDefaultPfmResourceUseCase> setDefaultPfmResourceUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public FinancialDepositSheet_MembersInjector(
      Provider<SetDefaultPfmResourceUseCase> setDefaultPfmResourceUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.setDefaultPfmResourceUseCaseProvider = setDefaultPfmResourceUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(FinancialDepositSheet instance) {
    // get() is called on every injection. Whether each call returns a new or a shared object
    // depends on the provider behind it.
    injectSetDefaultPfmResourceUseCase(instance, setDefaultPfmResourceUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectSetDefaultPfmResourceUseCase(
      FinancialDepositSheet instance,
      SetDefaultPfmResourceUseCase setDefaultPfmResourceUseCase) {
    instance.setDefaultPfmResourceUseCase = setDefaultPfmResourceUseCase;
  }

  public static void injectLogger(FinancialDepositSheet instance, AppLogger logger) {
    instance.logger = logger;
  }
}
