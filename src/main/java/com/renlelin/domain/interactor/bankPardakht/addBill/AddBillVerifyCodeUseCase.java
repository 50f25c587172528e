/*
 * Sends a verification code for a bill being added and reports only whether the call finished or
 * failed. The repository returns an Observable, which is turned into a Completable so that the
 * CompletableUseCase base class, which receives the executors, can run it.
 */
package com.renlelin.domain.interactor.bankPardakht.addBill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.bankPardakht.verifyCode.AddBillVerifyCodeRequest;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AddBillVerifyCodeUseCase extends CompletableUseCase<AddBillVerifyCodeRequest> {

    private BankPardakhtRepository repository;

    @Inject
    public AddBillVerifyCodeUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       BankPardakhtRepository repository
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Completable buildUseCaseCompletable(AddBillVerifyCodeRequest addBillVerifyCodeRequest) {
        // Completable.fromObservable discards every item verifyCode emits and completes when that
        // Observable completes. An error from the repository becomes the Completable's error.
        return Completable.fromObservable(repository.verifyCode(addBillVerifyCodeRequest));
    }

}
