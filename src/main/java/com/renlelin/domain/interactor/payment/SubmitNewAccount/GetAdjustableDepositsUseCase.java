/*
 * Supplies the list of adjustable deposits as an Observable. The repository emits an
 * AdjustableDepositList wrapper, and the use case unwraps it to its list of deposits. The thread
 * executor and post-execution thread go to the base class unchanged.
 */
package com.renlelin.domain.interactor.payment.SubmitNewAccount;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SupplierUseCase;
import com.renlelin.domain.model.payment.AdjustableDeposit;
import com.renlelin.domain.model.payment.submitNewAccount.AdjustableDepositList;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetAdjustableDepositsUseCase extends SupplierUseCase<List<AdjustableDeposit>> {

    private final PaymentRepository repository;

    @Inject
    public GetAdjustableDepositsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<List<AdjustableDeposit>> buildUseCaseObservable() {
        // Each wrapper the repository emits is mapped through getDeposits, so subscribers receive
        // the list itself rather than the wrapper object.
        return repository.getAdjustableDeposits().map(AdjustableDepositList::getDeposits);
    }
}
