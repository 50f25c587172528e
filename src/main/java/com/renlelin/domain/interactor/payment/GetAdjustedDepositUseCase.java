package com.renlelin.domain.interactor.payment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPaymentList;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads the automatic bill payment list for the given bill type.
 */
public class GetAdjustedDepositUseCase extends UseCase<AutomaticBillPaymentList, String> {
    private final PaymentRepository paymentRepository;

    @Inject
    public GetAdjustedDepositUseCase(PaymentRepository paymentRepository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository;
    }

    @Override
    public Observable<AutomaticBillPaymentList> buildUseCaseObservable(String billType) {
        // The bill type goes straight to getAutomaticBillPayments with no validation or default,
        // so a null or empty bill type reaches the repository.
        return paymentRepository.getAutomaticBillPayments(billType);
    }
}
