/*
 * Assigns the single injected view model factory of ShareInviteCodeViaSocialNetworksFragment from
 * the provider given at construction. injectMembers fetches one factory and passes it to the
 * static helper, which writes the package-private field directly.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInviteCodeViaSocialNetworksFragment_MembersInjector implements MembersInjector<ShareInviteCodeViaSocialNetworksFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ShareInviteCodeViaSocialNetworksFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Reads the provider once for each fragment being injected.
     */
    @Override
    public void injectMembers(ShareInviteCodeViaSocialNetworksFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ShareInviteCodeViaSocialNetworksFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
