/*
 * Supplies the invite-friends use case to a ShareInviteCodeViaSmsFragment: injectMembers takes one
 * instance from the provider and passes it to the static helper. The helper writes that instance
 * straight into the fragment's package-visible inviteFriendsUseCase field.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends;

import com.renlelin.domain.interactor.user.InviteFriendsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInviteCodeViaSmsFragment_MembersInjector
        implements MembersInjector<ShareInviteCodeViaSmsFragment> {
    private Provider<InviteFriendsUseCase> inviteFriendsUseCaseProvider;

    @Override
    public void injectMembers(ShareInviteCodeViaSmsFragment instance) {

        injectInviteFriendsUseCase(instance, inviteFriendsUseCaseProvider.get());
    }

    public static void injectInviteFriendsUseCase(ShareInviteCodeViaSmsFragment instance,
                                                  InviteFriendsUseCase inviteFriendsUseCase) {
        instance.inviteFriendsUseCase = inviteFriendsUseCase;
    }
}
