/*
 * A Dagger MembersInjector that fills DestinationPickerActivity's package-private viewModelFactory
 * field with a value fetched from the supplied Provider each time injectMembers runs.
 */
package com.renlelin.enbank.ui.services.transfer;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DestinationPickerActivity_MembersInjector implements MembersInjector<DestinationPickerActivity> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DestinationPickerActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(@NonNull DestinationPickerActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    // Static so the field can be set without an injector instance; it works only because this
    // class shares the activity's package.
    public static void injectViewModelFactory(@NonNull DestinationPickerActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
