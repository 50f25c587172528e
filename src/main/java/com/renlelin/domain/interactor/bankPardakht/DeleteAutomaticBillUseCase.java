/*
 * Cancels a bill through BankPardakhtRepository.cancelBill and exposes the outcome as a
 * Completable, for callers that need only success or failure.
 */
package com.renlelin.domain.interactor.bankPardakht;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.CancelBillRequest;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteAutomaticBillUseCase extends CompletableUseCase<CancelBillRequest> {
    private BankPardakhtRepository bankPardakhtRepository;

    @Inject
    public DeleteAutomaticBillUseCase(BankPardakhtRepository bankPardakhtRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.bankPardakhtRepository = bankPardakhtRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(CancelBillRequest cancelBillRequest) {
        // Any item the repository emits is ignored, but an error from the cancel call still
        // reaches the subscriber as the Completable's error.
        return Completable.fromObservable(bankPardakhtRepository.cancelBill(cancelBillRequest));
    }
}
