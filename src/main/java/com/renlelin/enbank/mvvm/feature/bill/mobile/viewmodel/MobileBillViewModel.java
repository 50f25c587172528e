/*
 * ViewModel for the mobile bill screen that hands out LiveData from four injected observables:
 * deposits, bill info, operators and user cards. Each getter forwards straight to its observable,
 * so any request-starting or caching behavior belongs to that observable. onCleared ends the work
 * of three of them when the ViewModel is destroyed.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bill.mobile.model.MobileBillInfoResponseModel;
import com.renlelin.enbank.mvvm.feature.common.deposit.model.DepositModel;
import com.renlelin.enbank.mvvm.feature.common.deposit.viewmodel.GetDepositListObservable;
import com.renlelin.enbank.mvvm.feature.common.operator.model.OperatorModel;
import com.renlelin.enbank.mvvm.feature.common.operator.viewmodel.GetOperatorListObservable;
import com.renlelin.enbank.mvvm.feature.common.usercard.model.UserCardModel;
import com.renlelin.enbank.mvvm.feature.common.usercard.viewmodel.GetUserCardListObservable;

import java.util.List;

import javax.inject.Inject;

public class MobileBillViewModel extends ViewModel {
    private final GetDepositListObservable getDepositListObservable;
    private final GetMobileBillInfoObservable getMobileBillInfoObservable;
    private final GetOperatorListObservable getOperatorListObservable;
    private final GetUserCardListObservable getUserCardListObservable;

    @Inject
    public MobileBillViewModel(GetDepositListObservable getDepositListObservable,
               GetMobileBillInfoObservable getMobileBillInfoObservable,
               GetOperatorListObservable getOperatorListObservable,
               GetUserCardListObservable getUserCardListObservable) {
        this.getDepositListObservable = getDepositListObservable;
        this.getMobileBillInfoObservable = getMobileBillInfoObservable;
        this.getOperatorListObservable = getOperatorListObservable;
        this.getUserCardListObservable = getUserCardListObservable;
    }

    /**
     * Only the list of deposits that are not long-term is requested here.
     */
    public LiveData<MutableViewModelModel<List<DepositModel>>> getDepositList() {
        return getDepositListObservable.getNotLongTermDepositList();
    }

    /**
     * operatorType is passed on as the observable's operatorCode. Each call starts a new request
     * and returns a new LiveData, so observers of an earlier result keep seeing that one.
     */
    public LiveData<MutableViewModelModel<MobileBillInfoResponseModel>> getMobileBillInfo(String operatorType, String billId, String paymentId) {
        return getMobileBillInfoObservable.getMobileBillInfo(operatorType, billId, paymentId);
    }

    public LiveData<MutableViewModelModel<List<OperatorModel>>> getMobileOperators() {
        return getOperatorListObservable.getOperators();
    }

    public LiveData<MutableViewModelModel<List<UserCardModel>>> getUserCards() {
        return getUserCardListObservable.getUserCards();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getDepositListObservable.clear();
        getMobileBillInfoObservable.clear();
        getOperatorListObservable.clear();
    }
}
