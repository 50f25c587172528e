/*
 * Looks up a single bank by its key and exposes the result as LiveData for a view to observe. Each
 * getBankByKey call creates a new LiveData, posts a pending state and starts the use case with an
 * inner observer, which later writes the final state through the same field. A found bank is
 * mapped to a BankModel. An error, or a lookup that completes with nothing, both yield
 * BankUtil.UNKNOWN_BANK, so observers see a non-null bank once loading ends. clear disposes the
 * running use case.
 */
package com.renlelin.enbank.mvvm.feature.bank.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.bank.read.GetBankByKeyUseCase;
import com.renlelin.domain.interactor.base.BaseMaybeObserver;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.request.bank.read.GetBankByKeyRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.mapper.bank.BankPresentationMapper;

import javax.inject.Inject;

public class GetBankByKeyObservable {
    private final GetBankByKeyUseCase useCase;
    private final BankPresentationMapper mapper;
    private final AppLogger logger;
    /**
     * Replaced on every lookup. The observer reads this field when it is called back, so a result
     * that arrives late from an earlier call lands in the newest LiveData.
     */
    private MutableLiveData<MutableViewModelModel<BankModel>> bankLiveData;

    @Inject
    public GetBankByKeyObservable(GetBankByKeyUseCase useCase, BankPresentationMapper mapper, AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<BankModel>> getBankByKey(String key) {
        bankLiveData = new MutableLiveData<>();
        // LiveData.setValue is allowed only on the main thread, and that holds for this line and
        // for each observer callback below.
        bankLiveData.setValue(new MutableViewModelModel<>(true, null , null));

        useCase.execute(new GetBankByKeyObservable.GetBankByKeyObserver(), new GetBankByKeyRequest(key));

        return bankLiveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class GetBankByKeyObserver extends BaseMaybeObserver<BankDomainModel> {

        public GetBankByKeyObserver() {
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
