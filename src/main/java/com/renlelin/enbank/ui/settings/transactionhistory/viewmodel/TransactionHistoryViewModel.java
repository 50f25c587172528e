/*
 * ViewModel for the transaction history screen. It forwards three requests to injected helper
 * objects, each returning LiveData the screen observes: fetch a bank by key, delete transactions,
 * and count deleted transactions. Each call yields a new LiveData, so the caller must observe the
 * object returned for that call rather than an earlier one. When the ViewModel is cleared,
 * onCleared tells all three helpers to dispose their use cases.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;

import javax.inject.Inject;

public class TransactionHistoryViewModel extends ViewModel {

    private final GetBankByKeyObservable getBankByKeyObservable;
    private final DeleteTransactionObservable deleteTransactionObservable;
    private final CountDeleteTransactionObservable countDeleteTransactionObservable;

    @Inject
    public TransactionHistoryViewModel(
            GetBankByKeyObservable getBankByKeyObservable,
            DeleteTransactionObservable deleteTransactionObservable,
            CountDeleteTransactionObservable countDeleteTransactionObservable) {
        this.getBankByKeyObservable = getBankByKeyObservable;
        this.deleteTransactionObservable = deleteTransactionObservable;
        this.countDeleteTransactionObservable = countDeleteTransactionObservable;
    }

    public LiveData<MutableViewModelModel<Boolean>> deleteTransaction(
            DeleteTransaction transaction) {
        // Exposed as read-only LiveData even though the helper returns a MutableLiveData, so the
        // screen cannot push values into it.
        return deleteTransactionObservable.deleteTransaction(transaction);
    }

    public LiveData<MutableViewModelModel<BankModel>> getBankByKey(String key) {
        return getBankByKeyObservable.getBankByKey(key);
    }

    public LiveData<MutableViewModelModel<Number>> countDeletedTransaction(DeleteTransaction transaction) {
        return countDeleteTransactionObservable.countDeletedTransaction(transaction);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear is package-private on the two local helpers, which is why this ViewModel sits in
        // their package.
        getBankByKeyObservable.clear();
        deleteTransactionObservable.clear();
        countDeleteTransactionObservable.clear();
    }
}
