/*
 * Streams the saved bills as an Observable of lists. The caller's CacheStrategy is passed to
 * BillRepository.getSavedBills, and the executor and post-execution thread go to the UseCase base.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.bill.BillRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetSavedBillsUseCase extends UseCase<List<SavedBill>, CacheStrategy> {
    private final BillRepository repository;

    @Inject
    public GetSavedBillsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The CacheStrategy is passed through untouched, so how many lists are emitted depends on the
     * repository and on the strategy given.
     */
    @Override
    public Observable<List<SavedBill>> buildUseCaseObservable(CacheStrategy cacheStrategy) {
        return repository.getSavedBills(cacheStrategy);
    }
}
