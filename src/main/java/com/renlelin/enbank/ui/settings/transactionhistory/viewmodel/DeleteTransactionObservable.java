/*
 * Runs the transaction-delete use case, which completes without a value, and reports it as
 * LiveData of MutableViewModelModel<Boolean>. The LiveData shows loading first, then true on
 * completion, or the error. Each deleteTransaction call makes a new LiveData and a new observer
 * bound to it. clear disposes the use case.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.transaction.DeleteTransactionUseCase;
import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class DeleteTransactionObservable {

    private final DeleteTransactionUseCase useCase;
    /**
     * deleteTransaction always replaces this initial instance before any observer reads the field.
     */
    private MutableLiveData<MutableViewModelModel<Boolean>> deleteTransactionLiveData = new MutableLiveData<>();
    private final AppLogger logger;

    @Inject
    public DeleteTransactionObservable(DeleteTransactionUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> deleteTransaction(
            DeleteTransaction transaction) {
        // Replacing the field per call gives each request its own stream: loading, then exactly
        // one outcome.
        deleteTransactionLiveData = new MutableLiveData<>();
        deleteTransactionLiveData.setValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new DeleteTransactionObserver(), transaction);
        return deleteTransactionLiveData;
    }

    void clear() {
        useCase.dispose();
    }

    private class DeleteTransactionObserver extends BaseCompletableObserver {

        /**
         * Read once at construction, so each request's outcome reaches the LiveData returned for
         * that request, even if later calls replace the field.
         */
        private final MutableLiveData<MutableViewModelModel<Boolean>> liveData =
                deleteTransactionLiveData;

        public DeleteTransactionObserver() {
            super(logger);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // postValue hands the update to the main thread, so completion may be reported from
            // any thread and is delivered after this method returns.
            liveData.postValue(
                    new MutableViewModelModel<>(false,
                            true,
                            null));
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            liveData.setValue(new MutableViewModelModel(false, null, t));
        }
    }
}
