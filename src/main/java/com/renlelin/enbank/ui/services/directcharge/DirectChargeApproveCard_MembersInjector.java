/*
 * Writes the view model factory into DirectChargeApproveCard's package-private viewModelFactory
 * field. injectMembers asks the provider for a factory on every call and passes it to the static
 * injectViewModelFactory, which assigns the field directly. It works because both classes share a
 * package.
 */
package com.renlelin.enbank.ui.services.directcharge;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectChargeApproveCard_MembersInjector implements MembersInjector<DirectChargeApproveCard> {
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DirectChargeApproveCard_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Wraps the provider only; no factory is fetched until injectMembers runs.
     */
    public static MembersInjector<DirectChargeApproveCard> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DirectChargeApproveCard_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DirectChargeApproveCard instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(DirectChargeApproveCard instance, ViewModelProvider.Factory viewModelFactory) {
        // A plain field write with no check; DirectChargeApproveCard reads the field in onCreate
        // right after injection.
        instance.viewModelFactory = viewModelFactory;    }
}
