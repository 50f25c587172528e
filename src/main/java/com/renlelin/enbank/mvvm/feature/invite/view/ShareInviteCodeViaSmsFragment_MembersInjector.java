/*
 * Fills the three injected fields of ShareInviteCodeViaSmsFragment from the providers given to its
 * constructor. injectMembers fetches one object from each provider and passes it to a static
 * helper, and each helper assigns one field. The helpers can write the fields directly because
 * those fields are package-private and this class is in the same package.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.user.InviteFriendsUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInviteCodeViaSmsFragment_MembersInjector implements MembersInjector<ShareInviteCodeViaSmsFragment> {
    private final Provider<InviteFriendsUseCase> inviteFriendsUseCaseProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<AppLogger> loggerProvider;

    public ShareInviteCodeViaSmsFragment_MembersInjector(Provider<InviteFriendsUseCase> inviteFriendsUseCaseProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppLogger> loggerProvider) {
        this.inviteFriendsUseCaseProvider = inviteFriendsUseCaseProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * get() is called once per provider for each fragment being injected; whether it returns a new
     * or a shared object depends on how that provider is bound.
     */
    @Override
    public void injectMembers(ShareInviteCodeViaSmsFragment instance) {
        injectInviteFriendsUseCase(instance, inviteFriendsUseCaseProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    /**
     * The helpers also work alone for callers that already hold the dependency and need no
     * provider.
     */
    public static void injectInviteFriendsUseCase(ShareInviteCodeViaSmsFragment instance, InviteFriendsUseCase inviteFriendsUseCase) {
        instance.inviteFriendsUseCase = inviteFriendsUseCase;
    }

    public static void injectViewModelFactory(ShareInviteCodeViaSmsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLogger(ShareInviteCodeViaSmsFragment instance, AppLogger logger) {
        instance.logger = logger;
    }
}
