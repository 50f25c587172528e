/*
 * Checks whether a charge built from a mobile number, operator type, price and top-up type already
 * exists, and reports the Boolean answer through a LiveData of MutableViewModelModel. Each
 * checkItemExists call creates a fresh LiveData and sets a first value with the flag true. It then
 * runs CheckItemExistUseCase with a new observer that writes its results into that same LiveData.
 * MutableLiveData.setValue must run on the main thread, so both the call and the observer
 * callbacks rely on being there.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.charge.CheckItemExistUseCase;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.model.charge.TopUpType;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class CheckItemExistObservable {
    /**
     * Replaced on every checkItemExists call, so it only points at the most recent call's
     * LiveData.
     */
    private MutableLiveData<MutableViewModelModel<Boolean>> liveData;
    private final CheckItemExistUseCase useCase;
    private final AppLogger logger;

    @Inject
    public CheckItemExistObservable(CheckItemExistUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> checkItemExists(String mobileNo, String mobileOperatorType,
                                                                           long price, TopUpType topUpType) {
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel(true, null, null));
        useCase.execute(new CheckItemExistsObserver(), createRequest(mobileNo, mobileOperatorType, price, topUpType));
        return liveData;
    }

    private SavedCharge createRequest(String mobileNo, String mobileOperatorType, long price, TopUpType topUpType) {
        // The TopUpType is rebuilt from its two names rather than passed through; a null topUpType
        // throws a NullPointerException here before the use case runs.
        SavedCharge request = new SavedCharge(mobileNo, mobileOperatorType, price, new TopUpType(topUpType.getFarsiName(),topUpType.getName()));
        return request;
    }

    private class CheckItemExistsObserver extends BaseObserver<Boolean> {
        /**
         * Copied from liveData when the observer is constructed, right after checkItemExists
         * assigns a new one, so this observer keeps writing to its own call's LiveData even if a
         * later call replaces the field.
         */
        private final MutableLiveData<MutableViewModelModel<Boolean>> target = liveData;

        public CheckItemExistsObserver() {
            super(logger);
        }

        @Override
        public void onNext(Boolean checkItemExist) {
            super.onNext(checkItemExist);
            target.setValue(new MutableViewModelModel<>(false, checkItemExist, null));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // After onNext in a normal stream, this replaces the emitted Boolean with a value that
            // has the flag false and no data or error.
            target.setValue(new MutableViewModelModel<>(false, null, null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            target.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
