/*
 * Turns a bill payment, from a deposit or a card, into a domain request, runs it through
 * PayBillUseCase, and reports progress and outcome through LiveData. Each pay method makes a new
 * LiveData, stores it in liveData, and posts a waiting state. It then starts the use case with a
 * new PayBillObserver that keeps that LiveData as its target. The observer maps a successful
 * TransactionDomainModel with TransactionPresentationMapper, or passes on the error, in a finished
 * state. clear disposes the use case and is called by BillViewModel when it is cleared.
 */
package com.renlelin.enbank.mvvm.feature.bill.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.bill.PayBillUseCase;
import com.renlelin.domain.model.transaction.TransactionDomainModel;
import com.renlelin.domain.request.bill.PayBillByCardRequest;
import com.renlelin.domain.request.bill.PayBillByDepositRequest;
import com.renlelin.domain.request.transaction.TransactionRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionModel;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionRequestModel;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionWithAuthenticationRequestModel;
import com.renlelin.enbank.mvvm.mapper.transaction.TransactionPresentationMapper;

import javax.inject.Inject;

public class PayBillObservable {

    /**
     * All three are shared by every pay call and by the inner observer, which reads mapper and
     * logger from this outer instance.
     */
    private final PayBillUseCase useCase;
    private final TransactionPresentationMapper mapper;
    private final AppLogger logger;
    /**
     * Holds only the LiveData of the latest pay call. Each PayBillObserver takes this field when it
     * is created, so each result is written to the LiveData of its own pay call.
     */
    private MutableLiveData<MutableViewModelModel<TransactionModel>> liveData;

    @Inject
    public PayBillObservable(PayBillUseCase useCase,
                             TransactionPresentationMapper mapper,
                             AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<TransactionModel>> payBillByDeposit(String amount,
                                                                            TransactionRequestModel model,
                                                                            String resourceUniqueId,
                                                                            String billId,
                                                                            String paymentId,
                                                                            String billType){

        // liveData must be assigned before new PayBillObserver() runs, because the observer's
        // target field copies liveData while it is constructed. In the reverse order the result
        // would go to the previous call's LiveData, or to null on the first call.
        liveData = new MutableLiveData<>();
        // The state (true, null, null) is set synchronously, so the caller sees it as soon as it
        // observes the returned LiveData, before the use case reports anything; because this uses
        // setValue, it must run on the main thread.
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new PayBillObserver(), createPayByDepositRequest(amount, model, resourceUniqueId, billId, paymentId, billType));
        return liveData;
    }


    public MutableLiveData<MutableViewModelModel<TransactionModel>> payBillByCard(String amount,
                                                                             TransactionWithAuthenticationRequestModel model,
                                                                             String resourceUniqueId,
                                                                             String billId,
                                                                             String paymentId,
                                                                             String billType){

        // Same order as payBillByDeposit: assign the LiveData, set the waiting state, then create
        // the observer.
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new PayBillObserver(), createPayByCardRequest(amount, model, resourceUniqueId, billId, paymentId, billType));
        return liveData;
    }

    /**
     * Fills a deposit request from the arguments and takes only longitude and latitude from model;
     * a null model throws NullPointerException.
     */
    private TransactionRequest createPayByDepositRequest(String amount,
                                              TransactionRequestModel model,
                                              String resourceUniqueId,
                                              String billId,
                                              String paymentId,
                                              String billType){
        PayBillByDepositRequest request = new PayBillByDepositRequest();
        request.setAmount(amount);
        request.setBillId(billId);
        request.setBillType(billType);
        request.setPaymentId(paymentId);
        request.setResourceUniqueId(resourceUniqueId);
        request.setLocationLongitude(model.getLocationLongitude());
        request.setLocationLatitude(model.getLocationLatitude());
        return request;
    }

    /**
     * Fills the same fields as the deposit request, then adds the card details: the pin comes from
     * the model's second password, along with cvv2 and the expiry date. The result is returned as
     * the TransactionRequest type that the use case accepts.
     */
    private TransactionRequest createPayByCardRequest(String amount,
                                              TransactionWithAuthenticationRequestModel model,
                                              String resourceUniqueId,
                                              String billId,
                                              String paymentId,
                                              String billType){
        PayBillByCardRequest request = new PayBillByCardRequest();
        request.setAmount(amount);
        request.setBillId(billId);
        request.setBillType(billType);
        request.setPaymentId(paymentId);
        request.setResourceUniqueId(resourceUniqueId);
        request.setLocationLongitude(model.getLocationLongitude());
        request.setLocationLatitude(model.getLocationLatitude());
        request.setPin(model.getSecondPassword());
        request.setCvv2(model.getCvv2());
        request.setExpDate(model.getExpDate());
        return request;
    }

    /**
     * Called from BillViewModel.onCleared; what dispose stops is up to PayBillUseCase.
     */
    public void clear() {
        useCase.dispose();
    }

    /**
     * An inner class, not a static one, so it can read the outer liveData, mapper and logger. With
     * two pay calls A then B both in flight, A's observer still writes to A's LiveData.
     */
    private class PayBillObserver extends BaseSingleObserver<TransactionDomainModel> {

        private final MutableLiveData<MutableViewModelModel<TransactionModel>> target = liveData;

        public PayBillObserver() {
            // BaseSingleObserver receives the outer logger.
            super(logger);
        }

        @Override
        public void onSuccess(TransactionDomainModel transactionDomainModel) {
            // The base handling runs first, then the finished state (false, mapped transaction,
            // null) replaces the waiting state.
            super.onSuccess(transactionDomainModel);
            target.setValue(new MutableViewModelModel<>(false, mapper.toPresentation(transactionDomainModel), null));
        }

        @Override
        public void onError(Throwable e) {
            // The error ends the wait with (false, null, e); the Throwable is passed on unchanged
            // for the screen to handle.
            super.onError(e);
            target.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
