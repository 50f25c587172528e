/*
 * Cancels a bill through the payment repository's cancelBill and turns its Observable into a
 * Completable, so the caller learns only whether it finished. The constructor passes the executors
 * to CompletableUseCase and keeps the final repository.
 */
package com.renlelin.domain.interactor.payment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelBillRequest;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteAutomaticBillUseCase extends CompletableUseCase<CancelBillRequest> {
    private final PaymentRepository paymentRepository;

    @Inject
    public DeleteAutomaticBillUseCase(PaymentRepository paymentRepository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(CancelBillRequest cancelBillRequest) {
        // fromObservable drops any items from cancelBill, and an error from it fails the
        // Completable.
        return Completable.fromObservable(paymentRepository.cancelBill(cancelBillRequest));
    }

}
