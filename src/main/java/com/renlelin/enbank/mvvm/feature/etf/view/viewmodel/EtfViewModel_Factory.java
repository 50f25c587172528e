/*
 * Builds EtfViewModel instances for Dagger. get() takes a GetBankByKeyObservable from the stored
 * provider and passes it to newInstance. The static create and newInstance methods let callers
 * build the factory or a view model directly.
 */
package com.renlelin.enbank.mvvm.feature.etf.view.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EtfViewModel_Factory implements Factory<EtfViewModel> {
    private final Provider<GetBankByKeyObservable> getBankByKeyObservableProvider;

    public EtfViewModel_Factory(Provider<GetBankByKeyObservable> getBankByKeyObservableProvider) {
        this.getBankByKeyObservableProvider = getBankByKeyObservableProvider;
    }

    @Override
    public EtfViewModel get() {
        // Each call constructs a new EtfViewModel, and the observable is shared only if the
        // provider returns the same one.
        return newInstance(getBankByKeyObservableProvider.get());
    }

    public static EtfViewModel_Factory create(Provider<GetBankByKeyObservable> getBankByKeyObservableProvider) {
        return new EtfViewModel_Factory(getBankByKeyObservableProvider);
    }

    public static EtfViewModel newInstance(GetBankByKeyObservable getBankByKeyObservable) {
        return new EtfViewModel(getBankByKeyObservable);
    }
}
