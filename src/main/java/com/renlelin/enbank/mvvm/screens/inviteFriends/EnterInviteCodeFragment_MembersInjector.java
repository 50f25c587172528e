/*
 * Implements Dagger's MembersInjector for EnterInviteCodeFragment: injectMembers takes one
 * ValidateInvitationCodeUseCase from the provider and writes it into the fragment's
 * package-private field through the static helper.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends;

import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterInviteCodeFragment_MembersInjector implements MembersInjector<EnterInviteCodeFragment> {
  private Provider<ValidateInvitationCodeUseCase> validateInvitationCodeUseCaseProvider;

  @Override
  public void injectMembers(EnterInviteCodeFragment instance) {
    injectValidateInvitationCodeUseCase(instance, validateInvitationCodeUseCaseProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it overwrites any value already
   * present.
   */
  public static void injectValidateInvitationCodeUseCase(
      EnterInviteCodeFragment instance,
      ValidateInvitationCodeUseCase validateInvitationCodeUseCase) {
    instance.validateInvitationCodeUseCase = validateInvitationCodeUseCase;
  }
}
