/*
 * Gives the ETF screen bank lookup by key by delegating to a GetBankByKeyObservable, and calls
 * that observable's clear when this ViewModel is cleared, which ties the cleanup to the screen's
 * lifecycle.
 */
package com.renlelin.enbank.mvvm.feature.etf.view.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;

import javax.inject.Inject;

public class EtfViewModel extends ViewModel {

    private final GetBankByKeyObservable getBankByKeyObservable;

    @Inject
    public EtfViewModel(GetBankByKeyObservable getBankByKeyObservable) {
        this.getBankByKeyObservable = getBankByKeyObservable;
    }

    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByKey(String bankCode) {
        // The observable's LiveData is returned unchanged; this class adds no caching or mapping
        // of its own.
        return getBankByKeyObservable.getBankByKey(bankCode);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // onCleared runs once the owning screen is finished for good, so the cleanup is handed to
        // the observable here.
        getBankByKeyObservable.clear();
    }
}
