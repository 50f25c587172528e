/*
 * Resolves the bank that issued a card number and publishes the outcome as LiveData. getBankByPan
 * swaps in a fresh LiveData, sets a pending state and runs the use case with an inner observer
 * that fills that field in later. A hit is mapped to a BankModel. Both a failure and an empty
 * result fall back to BankUtil.UNKNOWN_BANK, so the view can always render some bank after the
 * pending state. clear disposes the use case's current work.
 */
package com.renlelin.enbank.mvvm.feature.bank.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.bank.read.GetBankByPanUseCase;
import com.renlelin.domain.interactor.base.BaseMaybeObserver;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.request.bank.read.GetBankByPanRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.mapper.bank.BankPresentationMapper;

import javax.inject.Inject;

public class GetBankByPanObservable {
    private final GetBankByPanUseCase useCase;
    private final BankPresentationMapper mapper;
    private final AppLogger logger;

    /**
     * Overwritten by each getBankByPan call. Callbacks look the field up only when they fire, so
     * results from an earlier request still in flight are written into the latest LiveData.
     */
    private MutableLiveData<MutableViewModelModel<BankModel>> bankLiveData;

    @Inject
    public GetBankByPanObservable(GetBankByPanUseCase useCase, BankPresentationMapper mapper, AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByPan(String pan) {
        bankLiveData = new MutableLiveData<>();
        // This line and every observer callback call setValue, which LiveData permits only on the
        // main thread.
        bankLiveData.setValue(new MutableViewModelModel<>(true, null , null));

        useCase.execute(new GetBankByPanObserver(), new GetBankByPanRequest(pan));

        return bankLiveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class GetBankByPanObserver extends BaseMaybeObserver<BankDomainModel> {

        public GetBankByPanObserver() {
            super(logger);
        }

        @Override
        public void onSuccess(BankDomainModel o) {
            super.onSuccess(o);

            bankLiveData.setValue(new MutableViewModelModel<>(false, mapper.toPresentation(o), null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            bankLiveData.setValue(new MutableViewModelModel<>(false, BankUtil.UNKNOWN_BANK, null));

        }

        @Override
        public void onComplete() {
            super.onComplete();
            bankLiveData.setValue(new MutableViewModelModel<>(false, BankUtil.UNKNOWN_BANK, null));
        }
    }
}
