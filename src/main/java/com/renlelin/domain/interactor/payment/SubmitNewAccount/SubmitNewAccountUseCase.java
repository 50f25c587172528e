/*
 * Sends an adjustNewDepositRequest to the payment repository and exposes its AdjustedDeposit
 * result as an Observable, with no transformation of either the request or the response.
 */
package com.renlelin.domain.interactor.payment.SubmitNewAccount;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.payment.adjustedDepositList.AdjustedDeposit;
import com.renlelin.domain.model.payment.submitNewAccount.adjustNewDepositRequest;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SubmitNewAccountUseCase extends UseCase<AdjustedDeposit, adjustNewDepositRequest> {

    private PaymentRepository paymentRepository;

    @Inject
    public SubmitNewAccountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository paymentRepository) {
        super(threadExecutor, postExecutionThread);
        this.paymentRepository = paymentRepository;
    }

    @Override
    public Observable<AdjustedDeposit> buildUseCaseObservable(adjustNewDepositRequest request) {
        // The request is handed over unchanged, and this method adds no checks of its own, so a
        // null request reaches the repository as is.
        return paymentRepository.adjustNewDeposit(request);
    }
}
