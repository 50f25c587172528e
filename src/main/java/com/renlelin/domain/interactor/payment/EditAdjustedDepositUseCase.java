/*
 * Submits an EditAdjustedDepositRequest to the payment repository and reports only success or
 * failure as a Completable. The constructor passes the executors to CompletableUseCase and stores
 * the repository used by buildUseCaseCompletable.
 */
package com.renlelin.domain.interactor.payment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.payment.editAdjustedDeposit.EditAdjustedDepositRequest;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class EditAdjustedDepositUseCase extends CompletableUseCase<EditAdjustedDepositRequest> {
    private PaymentRepository paymentRepository;

    @Inject
    public EditAdjustedDepositUseCase(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      PaymentRepository paymentRepository) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(EditAdjustedDepositRequest editAdjustedDepositRequest) {
        // fromObservable ignores whatever editAdjustedDeposit emits, and the request reaches the
        // repository without any check here.
        return Completable.fromObservable(paymentRepository.editAdjustedDeposit(editAdjustedDepositRequest));
    }

}
