/*
 * Loads the available repeat details for bills from the bank repository and unwraps the list
 * holder, so subscribers get a List of RepeatDetail. No input is needed. The executors go to the
 * supplier base class, and the repository is the only data source.
 */
package com.renlelin.domain.interactor.bankPardakht.addBill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SupplierUseCase;
import com.renlelin.domain.model.bankPardakht.RepeatDetail;
import com.renlelin.domain.model.bankPardakht.RepeatDetailList;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetRepeatDetailsUseCase extends SupplierUseCase<List<RepeatDetail>> {
    private BankPardakhtRepository repository;

    @Inject
    public GetRepeatDetailsUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread, BankPardakhtRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<List<RepeatDetail>> buildUseCaseObservable() {
        // Each RepeatDetailList is reduced to its inner list. A null result from getRepeatDetails
        // makes map fail the stream with an error rather than emit.
        return repository.getRepeatDetails().map(RepeatDetailList::getRepeatDetails);
    }
}
