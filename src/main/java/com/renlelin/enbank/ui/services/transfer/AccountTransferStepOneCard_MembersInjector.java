/*
 * Sets the card's injected viewModelFactory field. injectMembers fetches a value from the held
 * Provider on each call and passes it to the static setter, which assigns it directly.
 */
package com.renlelin.enbank.ui.services.transfer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountTransferStepOneCard_MembersInjector implements MembersInjector<AccountTransferStepOneCard>
{
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AccountTransferStepOneCard_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AccountTransferStepOneCard instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so it can be called with a ready factory and no injector instance; it overwrites any
     * earlier value.
     */
    public static void injectViewModelFactory(AccountTransferStepOneCard instance, ViewModelProvider.Factory
            viewModelFactory)
    {
        instance.viewModelFactory = viewModelFactory;
    }
}
