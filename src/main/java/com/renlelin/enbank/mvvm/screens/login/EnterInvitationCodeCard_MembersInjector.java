/*
 * Puts an invitation-code validation use case into an EnterInvitationCodeCard: injectMembers takes
 * one instance from the provider and passes it to the static helper. The helper assigns the card's
 * package-visible field, which callValidateCode later uses.
 */
package com.renlelin.enbank.mvvm.screens.login;

import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterInvitationCodeCard_MembersInjector implements MembersInjector<EnterInvitationCodeCard> {
  private Provider<ValidateInvitationCodeUseCase> validateInvitationCodeUseCaseProvider;

  @Override
  public void injectMembers(EnterInvitationCodeCard instance) {
    injectValidateInvitationCodeUseCase(instance, validateInvitationCodeUseCaseProvider.get());
  }

  public static void injectValidateInvitationCodeUseCase(
      EnterInvitationCodeCard instance,
      ValidateInvitationCodeUseCase validateInvitationCodeUseCase) {
    instance.validateInvitationCodeUseCase = validateInvitationCodeUseCase;
  }
}
