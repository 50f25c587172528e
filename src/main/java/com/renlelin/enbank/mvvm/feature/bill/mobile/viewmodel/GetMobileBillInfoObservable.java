/*
 * Starts a mobile-bill lookup and exposes its progress as LiveData. getMobileBillInfo assigns a
 * fresh LiveData to the liveData field, marks it pending and runs the use case with a new inner
 * observer. That observer captures the LiveData when it is built and later replaces the pending
 * value with either the mapped result or the error. clear is called from
 * MobileBillViewModel.onCleared.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.bill.GetMobileBillInfoUseCase;
import com.renlelin.domain.model.bill.MobileBillInfoResponseDomainModel;
import com.renlelin.domain.request.bill.GetMobileBillInfoRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bill.mobile.model.MobileBillInfoResponseModel;
import com.renlelin.enbank.mvvm.mapper.bill.MobileBillInfoPresentationMapper;

import javax.inject.Inject;

public class GetMobileBillInfoObservable {

    private final GetMobileBillInfoUseCase useCase;
    private final MobileBillInfoPresentationMapper mapper;
    private final AppLogger logger;
    private MutableLiveData<MutableViewModelModel<MobileBillInfoResponseModel>> liveData;

    @Inject
    public GetMobileBillInfoObservable(GetMobileBillInfoUseCase useCase, MobileBillInfoPresentationMapper mapper, AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<MobileBillInfoResponseModel>> getMobileBillInfo(String operatorCode, String billId, String paymentId) {
        // A new LiveData per call keeps the result of an earlier request out of the stream
        // returned to a later caller.
        liveData = new MutableLiveData<>();
        // Pending state: flag true, no data, no error. LiveData.setValue requires the main thread,
        // so this method must be called from it.
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        // The observer is created after liveData is reassigned above, so it writes to this call's
        // LiveData.
        useCase.execute(new GetMobileBillInfoObserver(), new GetMobileBillInfoRequest(operatorCode, billId, paymentId));
        return liveData;
    }

    public void clear() {
        useCase.dispose();
    }


    /**
     * This is an inner class rather than a static one because it reads the outer logger, mapper
     * and the liveData current when it is created.
     */
    public class GetMobileBillInfoObserver extends BaseSingleObserver<MobileBillInfoResponseDomainModel> {

        /**
         * This is a snapshot taken when the observer is constructed. A later call that replaces
         * liveData doesn't redirect this observer.
         */
        private final MutableLiveData<MutableViewModelModel<MobileBillInfoResponseModel>> target = liveData;

        public GetMobileBillInfoObserver() {
            super(logger);
        }

        @Override
        public void onSuccess(MobileBillInfoResponseDomainModel mobileBillInfoResponseDomainModel) {
            super.onSuccess(mobileBillInfoResponseDomainModel);

            // Ends the pending state with the domain model mapped to the presentation model and no
            // error.
            target.setValue(new MutableViewModelModel<>(false, mapper.toResponseModel(mobileBillInfoResponseDomainModel),null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Ends the pending state with the throwable and no data.
            target.setValue(new MutableViewModelModel<>(false, null, e));

        }
    }
}
