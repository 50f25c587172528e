/*
 * Dagger members injector that fills the fragment's two package-private @Inject fields, the use
 * case and the logger. Each injectMembers call asks both providers for an instance and writes it
 * through the static inject methods, which can also be called on their own with ready-made values.
 */
package com.renlelin.enbank.ui.bankPardakht.submitNewAccount;

import com.renlelin.domain.interactor.payment.SubmitNewAccount.SubmitNewAccountUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitNewAccountFragment_MembersInjector implements MembersInjector<SubmitNewAccountFragment> {
  private final Provider<SubmitNewAccountUseCase> submitNewAccountUseCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public SubmitNewAccountFragment_MembersInjector(
      Provider<SubmitNewAccountUseCase> submitNewAccountUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.submitNewAccountUseCaseProvider = submitNewAccountUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SubmitNewAccountFragment> create(
      Provider<SubmitNewAccountUseCase> submitNewAccountUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new SubmitNewAccountFragment_MembersInjector(submitNewAccountUseCaseProvider,
        loggerProvider);
  }

  @Override
  public void injectMembers(SubmitNewAccountFragment instance) {
    // The use case is set before the logger. Whether get() returns a new or a shared instance
    // depends on how each provider is bound.
    injectSubmitNewAccountUseCase(instance, submitNewAccountUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectSubmitNewAccountUseCase(SubmitNewAccountFragment instance,
      SubmitNewAccountUseCase submitNewAccountUseCase) {
    instance.submitNewAccountUseCase = submitNewAccountUseCase;
  }

  public static void injectLogger(SubmitNewAccountFragment instance, AppLogger logger) {
    instance.logger = logger;
  }
}
