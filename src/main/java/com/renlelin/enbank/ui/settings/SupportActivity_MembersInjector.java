/*
 * Sets SupportActivity's viewModelFactory for Dagger: injectMembers asks the held Provider for a
 * factory on every call, and the static injectViewModelFactory writes it into the package-private
 * field that onCreate then uses to build the ProfileViewModel.
 */
package com.renlelin.enbank.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {

    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SupportActivity_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SupportActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            SupportActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
