/*
 * Sets EnterInvitationCodeCard's two @Inject fields from the providers it was built with. Each
 * injectMembers call asks each provider for a value, the use case first and then the logger. The
 * static helpers write the package-private fields directly, so either one can also be called on
 * its own with a ready value.
 */
package com.renlelin.enbank.mvvm.feature.login;

import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterInvitationCodeCard_MembersInjector implements MembersInjector<EnterInvitationCodeCard> {
  private Provider<ValidateInvitationCodeUseCase> validateInvitationCodeUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public EnterInvitationCodeCard_MembersInjector(
      Provider<ValidateInvitationCodeUseCase> validateInvitationCodeUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.validateInvitationCodeUseCaseProvider = validateInvitationCodeUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(EnterInvitationCodeCard instance) {
    // get() is called on every injection, so whether cards share an instance depends on how each
    // provider is scoped.
    injectValidateInvitationCodeUseCase(instance, validateInvitationCodeUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectValidateInvitationCodeUseCase(
      EnterInvitationCodeCard instance,
      ValidateInvitationCodeUseCase validateInvitationCodeUseCase) {
    instance.validateInvitationCodeUseCase = validateInvitationCodeUseCase;
  }

  public static void injectLogger(
      EnterInvitationCodeCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}
