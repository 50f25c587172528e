/*
 * Gathers four charge operations behind one androidx ViewModel: load, delete, existence check and
 * save. Each method delegates to its observable and returns that observable's LiveData, except
 * saveTopUp, which returns nothing. It also holds selectedPosition, a plain int kept for as long
 * as the ViewModel lives.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.model.charge.TopUpType;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionModel.charge.ChargeListPresentation;

import javax.inject.Inject;

public class SavedChargesViewModel extends ViewModel {

    private final GetSavedChargesObservable getSavedChargesObservable;
    /**
     * Starts at -1 and changes only through setSelectedPosition, which accepts any int without
     * bounds checks.
     */
    private int selectedPosition = -1;
    private final DeleteSavedChargeObservable deleteSavedChargeObservable;
    private final SaveTopUpObservable saveTopUpObservable;
    private final CheckItemExistObservable checkItemExistObservable;

    @Inject
    public SavedChargesViewModel(GetSavedChargesObservable getSavedChargesObservable,
                                 DeleteSavedChargeObservable deleteSavedChargeObservable,
                                 SaveTopUpObservable saveTopUpObservable, CheckItemExistObservable checkItemExistObservable) {
        this.getSavedChargesObservable = getSavedChargesObservable;
        this.deleteSavedChargeObservable = deleteSavedChargeObservable;
        this.saveTopUpObservable = saveTopUpObservable;
        this.checkItemExistObservable = checkItemExistObservable;
    }

    public MutableLiveData<MutableViewModelModel<ChargeListPresentation>> getSavedCharges(CacheStrategy cacheStrategy) {
        // Returns the same LiveData on every call because GetSavedChargesObservable reuses one
        // instance. Delete, check and save each get a new LiveData per call.
        return getSavedChargesObservable.getChargeList(cacheStrategy);
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> deleteSavedCharge(String chargeId) {
        // Each call returns a new LiveData tied to that delete only.
        return deleteSavedChargeObservable.deleteSavedCharge(chargeId);
    }


    public MutableLiveData<MutableViewModelModel<Boolean>> checkItemExists(String mobileNo, String mobileOperatorType, long price, TopUpType topUpType) {
        // Each call returns a new LiveData; the request's TopUpType is rebuilt inside the
        // observable.
        return checkItemExistObservable.checkItemExists(mobileNo, mobileOperatorType, price, topUpType);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void saveTopUp(String mobileNo, String mobileOperatorType, long price, TopUpType topUpType) {
         // The LiveData from saveTopUpObservable is not returned, so the save result cannot be
         // observed through this method.
         saveTopUpObservable.saveTopUp(mobileNo, mobileOperatorType, price, topUpType);
    }
}
