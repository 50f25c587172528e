/*
 * View model that gets the bank list through an injected observable and clears that observable
 * when the view model is destroyed.
 */
package com.renlelin.enbank.model.deposit.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import java.util.List;

import javax.inject.Inject;

public class DepositViewModel extends ViewModel {


    private final GetBankListObservable getBankListObservable;

    @Inject
    public DepositViewModel(GetBankListObservable getBankListObservable) {
        this.getBankListObservable = getBankListObservable;
    }

    public MutableLiveData<MutableViewModelModel<List<BankModel>>> getBankList() {
        // Each call requests the list with RequestType.GET and returns the live data the
        // observable supplies.
        return getBankListObservable.getBankList(RequestType.GET);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing the observable here releases its work once the owning screen no longer uses
        // this view model.
        getBankListObservable.clear();
    }
}
