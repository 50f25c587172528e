/*
 * Sets the fragment's viewModelFactory field from a provider. injectMembers asks the provider for
 * a factory on each call and hands it to the static setter, which writes the package-visible field
 * directly.
 */
package com.renlelin.enbank.mvvm.screens.theme;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeThemeFragment_MembersInjector implements MembersInjector<ChangeThemeFragment> {
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ChangeThemeFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ChangeThemeFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ChangeThemeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // Direct field write, so the field must stay non-private and this class in the fragment's
        // package.
        instance.viewModelFactory = viewModelFactory;
    }
}
