/*
 * MembersInjector for SavedChargeListFragment. It holds a provider for the view model factory. On
 * each injectMembers call, it asks that provider for a factory and writes it into the fragment's
 * package-visible viewModelFactory field.
 */
package com.renlelin.enbank.ui.services.directcharge.savedChargeList;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedChargeListFragment_MembersInjector implements MembersInjector<SavedChargeListFragment> {
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SavedChargeListFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SavedChargeListFragment instance) {
        // A new get is made for each injection, so whether fragments share a factory depends on
        // how the provider is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SavedChargeListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
