/*
 * Supplies the viewModelFactory field of InvestmentCardFragment. injectMembers takes a factory
 * from the provider stored at construction and hands it to the static injectViewModelFactory,
 * which writes the field directly.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentCardFragment_MembersInjector
        implements MembersInjector<InvestmentCardFragment> {
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InvestmentCardFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(InvestmentCardFragment instance) {
        // get() is called each time a fragment is injected, so whether fragments share one factory
        // depends on how the provider is scoped.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(InvestmentCardFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
