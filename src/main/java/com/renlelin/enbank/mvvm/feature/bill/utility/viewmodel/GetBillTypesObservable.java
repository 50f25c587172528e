/*
 * Loads bill types through a maybe-style use case and exposes them as LiveData. A synced flag in
 * SecondLevelCache decides whether to fetch them or read stored data. getBillTypes seeds a new
 * LiveData with a flag-true state and sends the request. The inner observer then posts the mapped
 * list, an empty list or the error, each with the flag false, and updates the synced flag. clear
 * disposes the use case.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseMaybeObserver;
import com.renlelin.domain.interactor.bill.GetBillTypesUseCase;
import com.renlelin.domain.model.bill.BillTypeDomainModel;
import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.domain.request.bill.GetBillTypesRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillTypeModel;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.mvvm.mapper.bill.BillTypePresentationMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetBillTypesObservable {

    private final GetBillTypesUseCase useCase;
    private final BillTypePresentationMapper mapper;
    private final AppLogger logger;
    private final SecondLevelCache secondLevelCache;

    /**
     * Replaced on each getBillTypes call; the observer reads this field when it fires, so results
     * go to the newest LiveData.
     */
    private MutableLiveData<MutableViewModelModel<List<BillTypeModel>>> billTypes;

    @Inject
    public GetBillTypesObservable(GetBillTypesUseCase useCase, BillTypePresentationMapper mapper, AppLogger logger, SecondLevelCache secondLevelCache) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
        this.secondLevelCache = secondLevelCache;
    }

    public LiveData<MutableViewModelModel<List<BillTypeModel>>> getBillTypes() {
        billTypes = new MutableLiveData<>();
        billTypes.setValue(new MutableViewModelModel<>(true, null, null));
        // Example: the first time, the flag is false and FETCH is sent. After a success the flag
        // is true, so the next call sends GET.
        useCase.execute(new GetBillTypesObserver(), new GetBillTypesRequest(!secondLevelCache.isBillTypesSynced() ? RequestType.FETCH : RequestType.GET));
        return billTypes;
    }

    public void clear() {
        useCase.dispose();
    }

    private class GetBillTypesObserver extends BaseMaybeObserver<List<BillTypeDomainModel>> {

        public GetBillTypesObserver() {
            super(logger);
        }

        @Override
        public void onSuccess(List<BillTypeDomainModel> billTypeDomainModels) {
            super.onSuccess(billTypeDomainModels);
            // Marks the types as synced, so later calls read with GET instead of fetching again.
            secondLevelCache.setBillTypesSynced(true);
            billTypes.setValue(new MutableViewModelModel<>(false, mapper.toPresentationList(billTypeDomainModels), null));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // An empty result resets the flag, so the next call goes back to FETCH. The screen
            // still gets an empty list rather than null.
            secondLevelCache.setBillTypesSynced(false);
            billTypes.setValue(new MutableViewModelModel<>(false, new ArrayList<>(), null));
        }

        @Override
        public void onError(Throwable e) {
            // The synced flag is left unchanged, so unless it is changed elsewhere, the next call
            // sends the same request type as the one that failed.
            super.onError(e);
            billTypes.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
