/*
 * Sets AddEditUserCardCard's viewModelFactory field from a Provider. injectMembers asks the
 * provider for a factory on each call and passes it to the static injectViewModelFactory, which
 * assigns the package-visible field directly.
 */
package com.renlelin.enbank.ui.usercard;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditUserCardCard_MembersInjector implements MembersInjector<AddEditUserCardCard> {
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AddEditUserCardCard_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {

        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }


    @Override
    public void injectMembers(AddEditUserCardCard instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(AddEditUserCardCard instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
