/*
 * Cancels an automatic bill payment described by a CancelAutomaticBillPaymentRequest and exposes
 * the result as a Completable. The constructor takes the repository before the executors and
 * passes only the executors to CompletableUseCase.
 */
package com.renlelin.domain.interactor.payment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelAutomaticBillPaymentRequest;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteAdjustedDepositUseCase extends CompletableUseCase<CancelAutomaticBillPaymentRequest> {
    private PaymentRepository paymentRepository;

    @Inject
    public DeleteAdjustedDepositUseCase(PaymentRepository paymentRepository,
                                        ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(CancelAutomaticBillPaymentRequest cancelAutomaticBillPaymentRequest) {
        // fromObservable discards whatever the cancel call emits, so callers see only completion
        // or the error. The request object is forwarded unchanged.
        return Completable.fromObservable(paymentRepository.cancelAutomaticBillPayment(cancelAutomaticBillPaymentRequest));
    }

}
