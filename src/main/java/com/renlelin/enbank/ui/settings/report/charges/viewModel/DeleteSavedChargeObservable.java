/*
 * Deletes a saved charge by its id through DeleteSavedChargeUseCase and reports the outcome
 * through a LiveData of MutableViewModelModel<Boolean>. Each deleteSavedCharge call makes a new
 * LiveData, sets a first value with the flag true, and runs the use case with a completable
 * observer bound to that LiveData. Completion publishes true as the data; an error publishes the
 * Throwable.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.charge.DeleteSavedChargeUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class DeleteSavedChargeObservable {
    /**
     * Reassigned on every deleteSavedCharge call; each observer keeps its own copy.
     */
    private MutableLiveData<MutableViewModelModel<Boolean>> deleted;
    private final DeleteSavedChargeUseCase deleteSavedChargeUseCase;
    private final AppLogger logger;

    @Inject
    public DeleteSavedChargeObservable(DeleteSavedChargeUseCase deleteSavedChargeUseCase, AppLogger logger) {
        this.deleteSavedChargeUseCase = deleteSavedChargeUseCase;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> deleteSavedCharge(String chargeId) {
        deleted = new MutableLiveData<>();
        deleted.setValue(new MutableViewModelModel<>(true, null, null));
        deleteSavedChargeUseCase.execute(new DeleteSavedChargeObserver(), chargeId);
        return deleted;
    }

    private class DeleteSavedChargeObserver extends BaseCompletableObserver {
        /**
         * Bound at construction to the LiveData that deleteSavedCharge has just created, so a
         * later call that reassigns deleted does not redirect this observer.
         */
        private final MutableLiveData<MutableViewModelModel<Boolean>> result = deleted;

        public DeleteSavedChargeObserver() {
            super(logger);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // A completable emits no value, so true is supplied here as the data to mark that the
            // delete finished.
            result.setValue(new MutableViewModelModel(false, true, null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            result.setValue(new MutableViewModelModel(false, null, e));

        }
    }
}
