/*
 * Serves a bill-payment screen with LiveData for bill companies, bill types, deposits, user cards,
 * pending bills and saved bills. Each of these comes from an injected helper observable, and the
 * getters do no work of their own. For the two helpers in this package, each getter call starts a
 * new request and returns a new LiveData, so calling a getter again repeats the request. onCleared
 * disposes the helpers' use cases when the ViewModel is destroyed.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bill.pending.model.PendingBillModel;
import com.renlelin.enbank.mvvm.feature.bill.pending.viewmodel.GetPendingBillListObservable;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillCompaniesListPresentation;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillTypeModel;
import com.renlelin.enbank.mvvm.feature.common.deposit.model.DepositModel;
import com.renlelin.enbank.mvvm.feature.common.deposit.viewmodel.GetDepositListObservable;
import com.renlelin.enbank.mvvm.feature.common.usercard.model.UserCardModel;
import com.renlelin.enbank.mvvm.feature.common.usercard.viewmodel.GetUserCardListObservable;
import com.renlelin.enbank.mvvm.feature.savedbookmark.bill.list.viewmodel.GetSavedBillsObservable;

import java.util.List;

import javax.inject.Inject;

public class UtilityBillViewModel extends ViewModel {

    private final GetDepositListObservable getDepositListObservable;
    private final GetBillCompaniesObservable getBillCompaniesObservable;
    private final GetBillTypesObservable getBillTypesObservable;
    private final GetUserCardListObservable getUserCardListObservable;
    private final GetPendingBillListObservable getPendingBillListObservable;
    private final GetSavedBillsObservable getSavedBillsObservable;

    @Inject
    public UtilityBillViewModel(GetDepositListObservable getDepositListObservable,
                               GetBillCompaniesObservable getBillCompaniesObservable,
                               GetBillTypesObservable getBillTypesObservable,
                               GetUserCardListObservable getUserCardListObservable,
                               GetPendingBillListObservable getPendingBillListObservable,
                               GetSavedBillsObservable getSavedBillsObservable) {
        this.getDepositListObservable = getDepositListObservable;
        this.getBillCompaniesObservable = getBillCompaniesObservable;
        this.getBillTypesObservable = getBillTypesObservable;
        this.getUserCardListObservable = getUserCardListObservable;
        this.getPendingBillListObservable = getPendingBillListObservable;
        this.getSavedBillsObservable = getSavedBillsObservable;
    }

    /**
     * Each call issues a new company request and hands back a fresh LiveData, so an earlier
     * LiveData from this getter stops receiving results.
     */
    public LiveData<MutableViewModelModel<BillCompaniesListPresentation>> getBillCompanies(){
        return getBillCompaniesObservable.getBillCompanies();
    }

    /**
     * Uses the helper's not-long-term variant rather than a full deposit list.
     */
    public LiveData<MutableViewModelModel<List<DepositModel>>> getDepositList() {
        return getDepositListObservable.getNotLongTermDepositList();
    }

    public LiveData<MutableViewModelModel<List<PendingBillModel>>> getPendingBills() { return getPendingBillListObservable.getPendingBills(); }

    /**
     * Whether this fetches or reads stored types depends on the synced flag in the helper's cache,
     * not on anything in this class.
     */
    public LiveData<MutableViewModelModel<List<BillTypeModel>>> getBillTypes() { return getBillTypesObservable.getBillTypes(); }

    public LiveData<MutableViewModelModel<List<UserCardModel>>> getUserCards() { return getUserCardListObservable.getUserCards(); }

    /**
     * The returned LiveData is untyped here, so callers have to cast its values to whatever the
     * saved-bills helper emits.
     */
    public LiveData syncSavedBills() {
        return getSavedBillsObservable.getSavedBills();
    }

    /**
     * Calls super first, then disposes the helpers' use cases. This stops in-flight requests from
     * writing into LiveData that nothing observes any more.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        getDepositListObservable.clear();
        getBillCompaniesObservable.clear();
        getBillTypesObservable.clear();
        getPendingBillListObservable.clear();
    }
}
