/*
 * Gives the add/edit user card screen a bank lookup by card PAN by handing the request to an
 * injected GetBankByPanObservable, and tells that observable to clear once the view model is
 * cleared.
 */
package com.renlelin.enbank.ui.usercard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;

import javax.inject.Inject;

public class AddEditUserCardViewModel extends ViewModel {

    private final GetBankByPanObservable getBankByPanObservable;

    @Inject
    public AddEditUserCardViewModel(GetBankByPanObservable getBankByPanObservable) {
        this.getBankByPanObservable = getBankByPanObservable;
    }

    /**
     * Returns the LiveData that the observable produces for this PAN, and the caller observes it
     * for the wrapped BankModel result.
     */
    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByPan(String pan) {
        return getBankByPanObservable.getBankByPan(pan);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The framework calls this once it has finished with the view model, so clear runs after
        // the owning screen is gone.
        getBankByPanObservable.clear();
    }

}
