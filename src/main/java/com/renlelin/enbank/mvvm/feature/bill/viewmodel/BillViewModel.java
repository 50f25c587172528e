/*
 * Backs the bill screens by passing each user action to one injected observable and returning that
 * observable's LiveData unchanged, so the view model keeps no state beyond its six references.
 * Dagger builds it through BillViewModel_Factory. Results reach the caller through the returned
 * LiveData, not through return values, and the two pay calls get a fresh LiveData each time. When
 * the view model is cleared, it tells three of the observables to release their work.
 */
package com.renlelin.enbank.mvvm.feature.bill.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bill.pending.viewmodel.DeletePendingBillObservable;
import com.renlelin.enbank.mvvm.feature.common.action.model.ActionModel;
import com.renlelin.enbank.mvvm.feature.common.action.viewmodel.GetActionListObservable;
import com.renlelin.enbank.mvvm.feature.common.deposit.viewmodel.SyncDepositListObservable;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionModel;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionRequestModel;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionWithAuthenticationRequestModel;
import com.renlelin.enbank.mvvm.feature.savedbookmark.bill.list.viewmodel.CheckBillItemExistsObservable;
import com.renlelin.enbank.mvvm.feature.savedbookmark.bill.list.viewmodel.SaveBillObservable;

import java.util.List;

import javax.inject.Inject;

public class BillViewModel extends ViewModel {

    /**
     * All six are set once by the injected constructor and read by the delegate methods; none is
     * replaced afterwards.
     */
    private final SyncDepositListObservable syncDepositListObservable;
    private final CheckBillItemExistsObservable checkBillItemExistsObservable;
    private final SaveBillObservable saveBillObservable;
    private final PayBillObservable payBillObservable;
    private final GetActionListObservable getActionListObservable;
    private final DeletePendingBillObservable deletePendingBillObservable;

    /**
     * Dagger calls this through BillViewModel_Factory.newInstance, which passes the arguments in
     * this same order.
     */
    @Inject
    public BillViewModel(
            SyncDepositListObservable syncDepositListObservable,
            CheckBillItemExistsObservable checkBillItemExistsObservable,
            SaveBillObservable saveBillObservable,
            PayBillObservable payBillObservable,
            GetActionListObservable getActionListObservable,
            DeletePendingBillObservable deletePendingBillObservable) {
        this.syncDepositListObservable = syncDepositListObservable;
        this.checkBillItemExistsObservable = checkBillItemExistsObservable;
        this.saveBillObservable = saveBillObservable;
        this.payBillObservable = payBillObservable;
        this.getActionListObservable = getActionListObservable;
        this.deletePendingBillObservable = deletePendingBillObservable;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> syncDeposits(){
        return syncDepositListObservable.sync();
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> saveBill(String title,String resourceUniqueId,String billId,String paymentId) {
        return saveBillObservable.saveBill(title, resourceUniqueId, billId, paymentId);
    }

    /**
     * Takes the same four values as saveBill, in the same order, and asks the check observable
     * whether that bill is already saved.
     */
    public MutableLiveData<MutableViewModelModel<Boolean>> checkBillExists(String title,String resourceUniqueId,String billId,String paymentId){
        return checkBillItemExistsObservable.checkBillSaved(title, resourceUniqueId, billId, paymentId);
    }

    public LiveData<MutableViewModelModel<List<ActionModel>>> getActionList() {
        return getActionListObservable.getActions();
    }

    /**
     * PayBillObservable builds a deposit request from the amount, the ids and the bill type, takes
     * only the location from model, and returns a new LiveData for this one payment.
     */
    public MutableLiveData<MutableViewModelModel<TransactionModel>> payBillByDeposit(String amount,
                                                                            TransactionRequestModel model,
                                                                            String resourceUniqueId,
                                                                            String billId,
                                                                            String paymentId,
                                                                            String billType) {

        return payBillObservable.payBillByDeposit(amount, model, resourceUniqueId, billId, paymentId, billType);
    }

    /**
     * Works like payBillByDeposit, but model also supplies the second password, CVV2 and expiry
     * date for the card request.
     */
    public MutableLiveData<MutableViewModelModel<TransactionModel>> payBillByCard(String amount,
                                                                              TransactionWithAuthenticationRequestModel model,
                                                                              String resourceUniqueId,
                                                                              String billId,
                                                                              String paymentId,
                                                                              String billType) {

        return payBillObservable.payBillByCard(amount, model, resourceUniqueId, billId, paymentId, billType);
    }

    /**
     * Only the check, pay and action-list observables are cleared; for the pay observable this
     * disposes its use case.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        checkBillItemExistsObservable.clear();
        payBillObservable.clear();
        getActionListObservable.clear();
    }

    /**
     * pendingId arrives as text and must parse to a long, so "42" deletes pending bill 42. A null
     * id is skipped. A value such as "abc", or one too large for a long, throws
     * NumberFormatException, and the catch swallows it, so nothing is deleted and nothing is
     * reported.
     */
    public void deletePending(String pendingId) {
        if (pendingId != null) {
            try {
                long pendingIdLong = Long.parseLong(pendingId);
                // Any exception thrown by the delete call is also swallowed by the same catch.
                deletePendingBillObservable.deletePendingBill(pendingIdLong);
            } catch (Exception ignore) {
            }
        }
    }
}
