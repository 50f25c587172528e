/*
 * Sets the view model factory on an InvestmentDetailsCardFragment. On each call, injectMembers
 * takes a factory from the provider and passes it to the static injectViewModelFactory, which
 * writes the fragment's package-visible field directly.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentDetailsCardFragment_MembersInjector implements MembersInjector<InvestmentDetailsCardFragment> {

    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InvestmentDetailsCardFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(InvestmentDetailsCardFragment instance) {
        // get() runs once per injected fragment; whether it returns a shared factory depends on
        // how the provider is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(InvestmentDetailsCardFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
