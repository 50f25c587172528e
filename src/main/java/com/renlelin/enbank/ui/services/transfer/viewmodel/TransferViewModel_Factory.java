/*
 * Builds TransferViewModel instances for Dagger from four javax.inject Providers, one per
 * constructor dependency. create wraps the providers in a factory. get asks every provider for an
 * object on each call and passes the results, in constructor order, to newInstance, which simply
 * calls the constructor. Whether get yields shared or fresh helpers therefore depends on how each
 * provider is bound, not on this class.
 */
package com.renlelin.enbank.ui.services.transfer.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;
import com.renlelin.enbank.mvvm.feature.common.reason.viewmodel.GetAchReasonObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "rawtypes",
        "unchecked"
})
public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
    // Providers are held rather than instances, so each get() call resolves its dependencies at
    // that moment.
    private final Provider<GetBankByKeyObservable> getBankByKeyObservableProvider;

    private final Provider<GetAchReasonObservable> getAchReasonObservableProvider;

    private final Provider<GetBankByPanObservable> getBankByPanObservableProvider;

    private final Provider<GetBankListObservable> getBankListObservableProvider;

    public TransferViewModel_Factory(
            Provider<GetBankByKeyObservable> getBankByKeyObservableProvider,
            Provider<GetAchReasonObservable> getAchReasonObservableProvider,
            Provider<GetBankByPanObservable> getBankByPanObservableProvider,
            Provider<GetBankListObservable> getBankListObservableProvider) {
        this.getBankByKeyObservableProvider = getBankByKeyObservableProvider;
        this.getAchReasonObservableProvider = getAchReasonObservableProvider;
        this.getBankByPanObservableProvider = getBankByPanObservableProvider;
        this.getBankListObservableProvider = getBankListObservableProvider;
    }

    // Each call produces a new TransferViewModel. The argument order (key, ACH reason, PAN, list)
    // must match the constructor.
    @Override
    public TransferViewModel get() {
        return newInstance(getBankByKeyObservableProvider.get(), getAchReasonObservableProvider.get(), getBankByPanObservableProvider.get(), getBankListObservableProvider.get());
    }

    // Static entry point equivalent to the constructor. It returns a factory that has not yet
    // created any ViewModel.
    public static TransferViewModel_Factory create(
            Provider<GetBankByKeyObservable> getBankByKeyObservableProvider,
            Provider<GetAchReasonObservable> getAchReasonObservableProvider,
            Provider<GetBankByPanObservable> getBankByPanObservableProvider,
            Provider<GetBankListObservable> getBankListObservableProvider) {
        return new TransferViewModel_Factory(getBankByKeyObservableProvider, getAchReasonObservableProvider, getBankByPanObservableProvider, getBankListObservableProvider);
    }

    // Builds a TransferViewModel directly from helpers that have already been resolved, without
    // going through the providers.
    public static TransferViewModel newInstance(
            GetBankByKeyObservable getBankByKeyObservable,
            GetAchReasonObservable getAchReasonObservable,
            GetBankByPanObservable getBankByPanObservable,
            GetBankListObservable getBankListObservable) {
        return new TransferViewModel(getBankByKeyObservable, getAchReasonObservable, getBankByPanObservable, getBankListObservable);
    }
}
