/*
 * Cancels an automatic bill payment as a Completable use case, forwarding the request to
 * BankPardakhtRepository.
 */
package com.renlelin.domain.interactor.bankPardakht;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.CancelAutomaticBillPaymentRequest;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteAdjustedDepositUseCase extends CompletableUseCase<CancelAutomaticBillPaymentRequest> {
    private BankPardakhtRepository bankPardakhtRepository;

    @Inject
    public DeleteAdjustedDepositUseCase(BankPardakhtRepository bankPardakhtRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.bankPardakhtRepository = bankPardakhtRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(CancelAutomaticBillPaymentRequest cancelAutomaticBillPaymentRequest) {
        // Completable.fromObservable drops every emitted item and signals only completion or the
        // error, so whatever the cancel call returns is discarded. The Observable is subscribed
        // only when the Completable is.
        return Completable.fromObservable(bankPardakhtRepository.cancelAutomaticBillPayment(cancelAutomaticBillPaymentRequest));
    }
}
