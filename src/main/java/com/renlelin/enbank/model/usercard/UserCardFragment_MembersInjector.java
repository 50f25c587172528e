/*
 * Fills UserCardFragment's injected viewModelFactory field from a Provider. injectMembers asks the
 * Provider for a factory on each call and writes it straight into the field. The static create and
 * injectViewModelFactory entry points allow building the injector or setting the field without an
 * instance of this class.
 */
package com.renlelin.enbank.model.usercard;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCardFragment_MembersInjector
        implements MembersInjector<UserCardFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UserCardFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider
    ) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<UserCardFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new UserCardFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(UserCardFragment instance) {
        // Each injection takes whatever instance the Provider returns at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(UserCardFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // This direct assignment needs the field to be visible in the package, and this class sits
        // in the fragment's package.
        instance.viewModelFactory = viewModelFactory;
    }
}
