/*
 * Writes the three injected fields of EnterInviteCodeFragment from Dagger providers. injectMembers
 * takes one value from each provider per call and hands it to a static method that assigns the
 * package-visible field directly. That is why the fragment's fields are not private and why this
 * class sits in the fragment's package. The static methods also let a single field be set on its
 * own.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterInviteCodeFragment_MembersInjector implements MembersInjector<EnterInviteCodeFragment> {
  private Provider<ValidateInvitationCodeUseCase> validateInvitationCodeUseCaseProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<AppLogger> loggerProvider;

  public EnterInviteCodeFragment_MembersInjector(
      Provider<ValidateInvitationCodeUseCase> validateInvitationCodeUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLogger> loggerProvider) {
    this.validateInvitationCodeUseCaseProvider = validateInvitationCodeUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(EnterInviteCodeFragment instance) {
    // get() is called on each injection, so an unscoped binding gives each fragment its own
    // instance.
    injectValidateInvitationCodeUseCase(instance, validateInvitationCodeUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectValidateInvitationCodeUseCase(EnterInviteCodeFragment instance,
      ValidateInvitationCodeUseCase validateInvitationCodeUseCase) {
    instance.validateInvitationCodeUseCase = validateInvitationCodeUseCase;
  }

  public static void injectViewModelFactory(EnterInviteCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogger(EnterInviteCodeFragment instance, AppLogger logger) {
    instance.logger = logger;
  }
}
