package com.renlelin.enbank.ui.bankPardakht.submitNewAccount;

import com.renlelin.domain.interactor.payment.SubmitNewAccount.SubmitNewAccountUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitNewAccountFragment_MembersInjector implements MembersInjector<SubmitNewAccountFragment> {
  private Provider<SubmitNewAccountUseCase> submitNewAccountUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  @Override
  public void injectMembers(SubmitNewAccountFragment instance) {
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
