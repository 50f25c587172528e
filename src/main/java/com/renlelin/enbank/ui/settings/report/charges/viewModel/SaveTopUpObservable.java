/*
 * Saves a top-up through SavedTopUpUseCase and reports the result through a LiveData of
 * MutableViewModelModel<Boolean>. Each saveTopUp call builds a SavedCharge request from its
 * arguments, creates a fresh LiveData with the flag true, and runs the use case with a new
 * observer. The observer publishes true on success, a value with no data on completion, and the
 * Throwable on error.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.charge.SavedTopUpUseCase;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.model.charge.TopUpType;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class SaveTopUpObservable {
    /**
     * Reassigned on every saveTopUp call; the observer reads this field when each callback runs.
     */
    private MutableLiveData<MutableViewModelModel<Boolean>> liveData;
    private final SavedTopUpUseCase useCase;
    private final AppLogger logger;

    @Inject
    public SaveTopUpObservable(SavedTopUpUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> saveTopUp(String mobileNo, String mobileOperatorType,
                                                                     long price, TopUpType topUpType) {
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel(true, null, null));
        useCase.execute(new SaveTopUpObserver(), createRequest(mobileNo, mobileOperatorType, price, topUpType));
        return liveData;
    }

    private SavedCharge createRequest(String mobileNo, String mobileOperatorType, long price, TopUpType topUpType) {
        // Uses the five-argument SavedCharge constructor and rebuilds the TopUpType from its two
        // names; a null topUpType throws a NullPointerException here.
        SavedCharge request = new SavedCharge(mobileNo, mobileOperatorType, price, new TopUpType(topUpType.getFarsiName(),topUpType.getName()), "");
        return request;
    }

    private class SaveTopUpObserver extends BaseObserver<SavedCharge> {

        public SaveTopUpObserver() {
            super(logger);
        }

        @Override
        public void onNext(SavedCharge savedTopUp) {
            super.onNext(savedTopUp);
            // The observer reads the liveData field when this runs, so it writes to whichever
            // LiveData the latest saveTopUp call assigned. The saved SavedCharge itself is not
            // forwarded; only true is published as the data.
            liveData.setValue(new MutableViewModelModel<>(false, true, null));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // In a normal stream this follows onNext and replaces the true result with a value
            // that has the flag false and no data.
            liveData.setValue(new MutableViewModelModel<>(false, null, null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            liveData.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
