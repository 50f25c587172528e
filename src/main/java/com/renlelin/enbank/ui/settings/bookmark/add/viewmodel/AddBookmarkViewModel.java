/*
 * Exposes a bank lookup by card number to the add-bookmark screen by delegating to an injected
 * GetBankByPanObservable, and clears that observable when the ViewModel is destroyed.
 */
package com.renlelin.enbank.ui.settings.bookmark.add.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;

import javax.inject.Inject;

public class AddBookmarkViewModel extends ViewModel {

    private final GetBankByPanObservable getBankByPanObservable;

    @Inject
    public AddBookmarkViewModel(GetBankByPanObservable getBankByPanObservable) {
        this.getBankByPanObservable = getBankByPanObservable;
    }

    /**
     * Returns the LiveData the observable hands back for this card number; loading state, result
     * and error arrive wrapped in MutableViewModelModel.
     */
    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByPan(String cardNumber) {
        return getBankByPanObservable.getBankByPan(cardNumber);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getBankByPanObservable.clear();
    }
}
