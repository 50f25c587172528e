/*
 * Gives transfer screens bank lookups by key or by PAN, the full bank list and the ACH reason
 * list. Each public method only forwards to one of four injected observable helpers and returns
 * the LiveData that helper produces, so this class keeps no state besides the helpers. The
 * ViewModel holds those helpers for its lifetime and clears all four in onCleared.
 */
package com.renlelin.enbank.ui.services.transfer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonListModel;
import com.renlelin.enbank.mvvm.feature.common.reason.viewmodel.GetAchReasonObservable;

import java.util.List;

import javax.inject.Inject;

public class TransferViewModel extends ViewModel {

    private final GetBankByKeyObservable getBankByKeyObservable;
    private final GetAchReasonObservable getAchReasonObservable;
    private final GetBankByPanObservable getBankByPanObservable;
    private final GetBankListObservable getBankListObservable;

    /**
     * Dependencies arrive through constructor injection. TransferViewModel_Factory supplies them
     * in this same order: key, ACH reason, PAN, list.
     */
    @Inject
    public TransferViewModel(
            GetBankByKeyObservable getBankByKeyObservable,
            GetAchReasonObservable getAchReasonObservable,
            GetBankByPanObservable getBankByPanObservable,
            GetBankListObservable getBankListObservable
    ) {
        this.getBankByKeyObservable = getBankByKeyObservable;
        this.getAchReasonObservable = getAchReasonObservable;
        this.getBankByPanObservable = getBankByPanObservable;
        this.getBankListObservable = getBankListObservable;
    }

    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByKey(String key) {
        return getBankByKeyObservable.getBankByKey(key);
    }

    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByPan(String pan) {
        return getBankByPanObservable.getBankByPan(pan);
    }

    /**
     * Always passes RequestType.GET, so callers cannot choose another request type through this
     * method.
     */
    public MutableLiveData<MutableViewModelModel<List<BankModel>>> getBankList() {
        return getBankListObservable.getBankList(RequestType.GET);
    }

    /**
     * Unlike the bank calls, here the caller picks the CacheStrategy, and the result is exposed as
     * read-only LiveData.
     */
    public LiveData<MutableViewModelModel<AchReasonListModel>> getAchReasons(CacheStrategy strategy) {
        return getAchReasonObservable.getAchReasons(strategy);
    }

    /**
     * Runs when the ViewModel is discarded. Each helper's clear() is called here, so the helpers'
     * own cleanup happens together with the ViewModel's.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        getBankByKeyObservable.clear();
        getAchReasonObservable.clear();
        getBankByPanObservable.clear();
        getBankListObservable.clear();
    }
}
