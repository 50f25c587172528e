/*
 * Returns the saved charges list from a ChargeRepository as an Observable, letting the caller
 * choose the CacheStrategy the repository should apply.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.charge.ChargeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetSavedChargesUseCase extends UseCase<List<SavedCharge>, CacheStrategy> {
    private final ChargeRepository repository;

    @Inject
    public GetSavedChargesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  ChargeRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<List<SavedCharge>> buildUseCaseObservable(CacheStrategy cacheStrategy) {
        // The strategy is passed through untouched. How it chooses between cached and fresh data,
        // and what a null strategy does, is up to the repository.
        return repository.getSavedCharges(cacheStrategy);
    }
}
