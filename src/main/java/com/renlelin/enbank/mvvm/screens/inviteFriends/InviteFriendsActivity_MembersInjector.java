/*
 * Implements Dagger's MembersInjector for InviteFriendsActivity. The provider given to the
 * constructor or to create supplies a GetConstantByKeyUseCase each time injectMembers runs, and
 * the static helper writes it into the activity's package-private field.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends;

import com.renlelin.domain.interactor.Constant.GetConstantByKeyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsActivity_MembersInjector
    implements MembersInjector<InviteFriendsActivity> {
  private Provider<GetConstantByKeyUseCase> constantByKeyUseCaseProvider;

  public InviteFriendsActivity_MembersInjector(
      Provider<GetConstantByKeyUseCase> constantByKeyUseCaseProvider) {
    this.constantByKeyUseCaseProvider = constantByKeyUseCaseProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(
      Provider<GetConstantByKeyUseCase> constantByKeyUseCaseProvider) {
    return new InviteFriendsActivity_MembersInjector(constantByKeyUseCaseProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    // get is called on every injection, so the provider decides whether instances are shared
    // between activities.
    injectConstantByKeyUseCase(instance, constantByKeyUseCaseProvider.get());
  }

  public static void injectConstantByKeyUseCase(
      InviteFriendsActivity instance, GetConstantByKeyUseCase constantByKeyUseCase) {
    instance.constantByKeyUseCase = constantByKeyUseCase;
  }
}
