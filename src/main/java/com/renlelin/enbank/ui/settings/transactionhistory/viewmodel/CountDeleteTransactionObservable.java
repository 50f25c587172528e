/*
 * Runs the deleted-transaction count use case and reports its progress as LiveData of
 * MutableViewModelModel, whose first argument is true while loading and false once a number or an
 * error arrives. Each countDeletedTransaction call creates a fresh LiveData, marks it as loading,
 * and passes the use case an inner observer bound to that LiveData. clear disposes the use case
 * when the owning ViewModel is cleared.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.transaction.DeletedCountTransActionUseCase;
import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class CountDeleteTransactionObservable {

    private final DeletedCountTransActionUseCase useCase;
    private MutableLiveData<MutableViewModelModel<Number>> liveData;
    private final AppLogger logger;

    @Inject
    public CountDeleteTransactionObservable(
            DeletedCountTransActionUseCase useCase,
            AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    public LiveData<MutableViewModelModel<Number>> countDeletedTransaction(DeleteTransaction transaction) {
        // A new LiveData per request keeps one request's loading, result and error states from
        // mixing with an earlier request's.
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new CountDeleteTransactionObserver(), transaction);

        return liveData;
    }

    void clear() {
        useCase.dispose();
    }

    private class CountDeleteTransactionObserver extends BaseObserver<Number> {

        /**
         * The observer reads this field when it is built, which is before execute runs. Results of
         * an earlier request therefore keep going to the LiveData that request returned, even
         * after a later call replaces the field.
         */
        private final MutableLiveData<MutableViewModelModel<Number>> target = liveData;

        public CountDeleteTransactionObserver() {
            super(logger);
        }

        @Override
        public void onNext(Number number) {
            super.onNext(number);
            target.setValue(new MutableViewModelModel<>(false, number, null));
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            target.setValue(new MutableViewModelModel(false, null, t));
        }
    }
}
