/*
 * Serves the bank list to the user-card screens through the injected GetBankListObservable. It
 * returns that observable's MutableLiveData unchanged and clears the observable when the view
 * model is cleared.
 */
package com.renlelin.enbank.model.usercard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import java.util.List;

import javax.inject.Inject;

public class UserCardViewModel extends ViewModel {

    private final GetBankListObservable getBankListObservable;

    @Inject
    public UserCardViewModel(GetBankListObservable getBankListObservable) {
        this.getBankListObservable = getBankListObservable;
    }

    /**
     * The RequestType is passed through unchanged. Because the LiveData is returned as is, callers
     * observe the same object the observable updates.
     */
    public MutableLiveData<MutableViewModelModel<List<BankModel>>> getBankList(RequestType first) {
        return getBankListObservable.getBankList(first);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getBankListObservable.clear();
    }
}
