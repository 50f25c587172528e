/*
 * Lets the block-card screen look up a bank by card number. Each request goes straight to the
 * injected GetBankByPanObservable, and the view model releases that observable when it is cleared.
 */
package com.renlelin.enbank.model.usercard.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;

import javax.inject.Inject;

public class BlockUserCardViewModel extends ViewModel {

    private final GetBankByPanObservable getBankByPanObservable;

    @Inject
    public BlockUserCardViewModel(GetBankByPanObservable getBankByPanObservable) {
        this.getBankByPanObservable = getBankByPanObservable;
    }

    public LiveData<MutableViewModelModel<BankModel>> getBankByPan(String pan) {
        // The LiveData is the observable's own, so every caller sees the results that observable
        // publishes for this pan.
        return getBankByPanObservable.getBankByPan(pan);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() runs after the base cleanup, once the owning screen is done with this view
        // model.
        getBankByPanObservable.clear();
    }
}
