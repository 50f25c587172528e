/*
 * Assigns the fragment's two @Inject fields, the edit use case and the logger, from providers.
 * injectMembers takes one instance from each provider on every call. It hands them to static
 * helpers that write the package-private fields directly, which is why this class sits in the
 * fragment's package. The fragment triggers this through AndroidSupportInjection.inject in
 * onAttach.
 */
package com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit;

import com.renlelin.domain.interactor.payment.EditAdjustedDepositUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAdjustedDepositFragment_MembersInjector
        implements MembersInjector<EditAdjustedDepositFragment> {
  private Provider<EditAdjustedDepositUseCase> editAdjustedDepositUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public EditAdjustedDepositFragment_MembersInjector(
      Provider<EditAdjustedDepositUseCase> editAdjustedDepositUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.editAdjustedDepositUseCaseProvider = editAdjustedDepositUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(EditAdjustedDepositFragment instance) {
    injectEditAdjustedDepositUseCase(instance, editAdjustedDepositUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectEditAdjustedDepositUseCase(EditAdjustedDepositFragment instance,
      EditAdjustedDepositUseCase editAdjustedDepositUseCase) {
    instance.editAdjustedDepositUseCase = editAdjustedDepositUseCase;
  }

  public static void injectLogger(EditAdjustedDepositFragment instance, AppLogger logger) {
    instance.logger = logger;
  }
}
