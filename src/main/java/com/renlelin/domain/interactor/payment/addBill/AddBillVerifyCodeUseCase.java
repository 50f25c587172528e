/*
 * Sends a bill verification code request through the payment repository and reduces the resulting
 * Observable to a Completable, so callers learn only whether verification finished or failed.
 */
package com.renlelin.domain.interactor.payment.addBill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.payment.verifyCode.AddBillVerifyCodeRequest;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AddBillVerifyCodeUseCase extends CompletableUseCase<AddBillVerifyCodeRequest> {

    private PaymentRepository repository;

    @Inject
    public AddBillVerifyCodeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Completable buildUseCaseCompletable(AddBillVerifyCodeRequest addBillVerifyCodeRequest) {
        // Completable.fromObservable ignores every emitted item and signals only completion or the
        // error, so any value the repository emits is discarded here.
        return Completable.fromObservable(repository.verifyCode(addBillVerifyCodeRequest));
    }
}
