/*
 * Submits a payment for insurance debits and reports the outcome through the payInsurance
 * LiveData. payInsuranceDebit first posts a loading state. It then converts the presentation
 * request into a domain request with the request mapper and hands it to PayInsuranceUseCase. On
 * success it posts the payment application id taken from the response. On error it posts the
 * throwable with null data. Both result posts reuse the loading MutableViewModelModel, so
 * observers get a single object whose fields change in place.
 */
package com.renlelin.enbank.ui.services.installment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.installment.PayInsuranceUseCase;
import com.renlelin.domain.interactor.installment.TransactionInsurancePaymentUseCase;
import com.renlelin.domain.model.installment.PayInsuranceResponse;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionMapper.installment.PayInsuranceRequestMapperPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.PayInsuranceRequestPresentation;

import javax.inject.Inject;

public class PayInsuranceViewModel extends ViewModel {

    /**
     * Raw MutableLiveData, so observers read Object and cast to MutableViewModelModel; its data
     * holds the payment application id.
     */
    public MutableLiveData payInsurance = new MutableLiveData<>();
    public MutableLiveData transactionInsurance = new MutableLiveData<>();

    private final PayInsuranceUseCase payInsuranceUseCase;
    private final TransactionInsurancePaymentUseCase transactionInsurancePaymentUseCase;
    private final PayInsuranceRequestMapperPresentation payInsuranceRequestMapperPresentation;
    private final AppLogger logger;

    @Inject
    public PayInsuranceViewModel(PayInsuranceUseCase payInsuranceUseCase, TransactionInsurancePaymentUseCase transactionInsurancePaymentUseCase,
                                 PayInsuranceRequestMapperPresentation payInsuranceRequestMapperPresentation,
                                 AppLogger logger) {
        this.payInsuranceUseCase = payInsuranceUseCase;
        this.transactionInsurancePaymentUseCase = transactionInsurancePaymentUseCase;
        this.payInsuranceRequestMapperPresentation = payInsuranceRequestMapperPresentation;
        this.logger = logger;
    }

    public void payInsuranceDebit(PayInsuranceRequestPresentation payInsuranceRequestPresentation) {

        // Shared by the loading post and the result post of this call, so one payment request maps
        // to one state object.
        final MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        payInsurance.postValue(value);
        payInsuranceUseCase.execute(new BaseSingleObserver<PayInsuranceResponse>(logger) {
            @Override
            public void onSuccess(PayInsuranceResponse response) {
                super.onSuccess(response);
                value.setLoading(false);
                value.setThrowable(null);
                // Only the application id is published; the rest of PayInsuranceResponse is
                // dropped here.
                value.setData(response.getInsurancePaymentApplicationId());
                payInsurance.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                // Data is cleared on error, so an observer can tell failure apart from success by
                // the throwable alone.
                value.setData(null);
                payInsurance.postValue(value);
            }

        }, payInsuranceRequestMapperPresentation.toDomain(payInsuranceRequestPresentation));
    }

}
