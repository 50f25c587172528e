/*
 * Forwards a bank lookup by key and an ACH reason query with a cache strategy to two injected
 * observable helpers, returning their LiveData as given. No state of its own is kept besides the
 * two helpers, which onCleared releases together when the ViewModel is destroyed.
 */
package com.renlelin.enbank.ui.autotransfer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonListModel;
import com.renlelin.enbank.mvvm.feature.common.reason.viewmodel.GetAchReasonObservable;

import javax.inject.Inject;

public class AddAutoTransferViewModel extends ViewModel {

    private final GetAchReasonObservable getAchReasonObservable;
    private final GetBankByKeyObservable getBankByKeyObservable;

    @Inject
    public AddAutoTransferViewModel(GetAchReasonObservable getAchReasonObservable,
                                    GetBankByKeyObservable getBankByKeyObservable) {
        this.getAchReasonObservable = getAchReasonObservable;
        this.getBankByKeyObservable = getBankByKeyObservable;
    }

    /**
     * Returns whatever LiveData the helper produces for this key; nothing is cached or transformed
     * here.
     */
    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByKey(String bankKey) {
        return getBankByKeyObservable.getBankByKey(bankKey);
    }

    /**
     * The cache strategy is passed through untouched, so the caller decides between cached and
     * fresh reasons.
     */
    public LiveData<MutableViewModelModel<AchReasonListModel>> getAchReasons(CacheStrategy cacheStrategy) {
        return getAchReasonObservable.getAchReasons(cacheStrategy);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both helpers are cleared on every clear, bank helper first, then reason helper.
        getBankByKeyObservable.clear();
        getAchReasonObservable.clear();
    }
}
