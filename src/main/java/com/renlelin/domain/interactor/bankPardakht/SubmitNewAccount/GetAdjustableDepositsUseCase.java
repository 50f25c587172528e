/*
 * Fetches the adjustable deposits from the bank repository and unwraps the list wrapper it
 * returns, so each emission is a plain List of AdjustableDeposit. It takes no input. The two
 * executors go only to the supplier base class, and the repository is the sole source of data.
 */
package com.renlelin.domain.interactor.bankPardakht.SubmitNewAccount;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SupplierUseCase;
import com.renlelin.domain.model.bankPardakht.AdjustableDeposit;
import com.renlelin.domain.model.bankPardakht.submitNewAccount.AdjustableDepositList;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetAdjustableDepositsUseCase extends SupplierUseCase<List<AdjustableDeposit>> {
    private BankPardakhtRepository repository;
    @Inject
    public GetAdjustableDepositsUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               BankPardakhtRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<List<AdjustableDeposit>> buildUseCaseObservable() {
        // Each AdjustableDepositList the repository emits is mapped to its deposits. If
        // getDeposits returns null, RxJava's map signals an error to the subscriber instead of
        // emitting.
        return repository.getAdjustableDeposits().map(AdjustableDepositList::getDeposits);
    }
}
