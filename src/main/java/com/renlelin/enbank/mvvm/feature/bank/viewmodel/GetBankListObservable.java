/*
 * Loads the list of banks for a given request type and exposes it as LiveData. getBankList
 * replaces the liveData field, posts a pending state and runs the use case with an inner observer
 * that writes the outcome through that field. Success maps the domain list through the mapper. An
 * empty completion posts null data with no error, and a failure posts null data carrying the
 * throwable, so the view must handle a null list because there is no fallback value. clear
 * disposes the use case.
 */
package com.renlelin.enbank.mvvm.feature.bank.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.bank.read.GetBankListUseCase;
import com.renlelin.domain.interactor.base.BaseMaybeObserver;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.request.bank.read.GetBankListRequest;
import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.mapper.bank.BankPresentationMapper;

import java.util.List;

import javax.inject.Inject;

public class GetBankListObservable {
    private final GetBankListUseCase useCase;
    private final BankPresentationMapper mapper;
    private final AppLogger logger;

    /**
     * Replaced on each getBankList call, and the observer reads it only when it is called back, so
     * a late result from an earlier request goes into the newest LiveData.
     */
    private MutableLiveData<MutableViewModelModel<List<BankModel>>> liveData;

    @Inject
    public GetBankListObservable(GetBankListUseCase useCase, BankPresentationMapper mapper, AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<List<BankModel>>> getBankList(RequestType request) {
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel<>(true, null , null));

        // The RequestType is wrapped unchanged in GetBankListRequest and handed to the use case.
        useCase.execute(new GetBankListObserver(), new GetBankListRequest(request));

        return liveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class GetBankListObserver extends BaseMaybeObserver<List<BankDomainModel>> {

        public GetBankListObserver() {
            super(logger);
        }

        @Override
        public void onSuccess(List<BankDomainModel> data) {
            super.onSuccess(data);

            liveData.setValue(new MutableViewModelModel<>(false, mapper.toPresentationList(data), null));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            liveData.setValue(new MutableViewModelModel<>(false, null, null));

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Unlike the single-bank lookups, a failure here has no fallback model; the error
            // travels as the third argument for the observer to inspect.
            liveData.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
