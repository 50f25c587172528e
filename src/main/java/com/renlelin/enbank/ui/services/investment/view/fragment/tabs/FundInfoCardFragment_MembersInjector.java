/*
 * Sets the view model factory on a FundInfoCardFragment. injectMembers takes a factory from the
 * provider and passes it to the static injectViewModelFactory, which assigns the fragment's
 * package-visible field.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundInfoCardFragment_MembersInjector implements MembersInjector<FundInfoCardFragment> {

    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FundInfoCardFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(FundInfoCardFragment instance) {
        // The provider is queried once per injected fragment, on each injectMembers call.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(FundInfoCardFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
