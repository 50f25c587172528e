/*
 * Loads the Ach reason code list through the repository and lets the caller choose the cache
 * strategy; threading and disposal come from the Observable-based UseCase base.
 */
package com.renlelin.domain.interactor.ach;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.ach.AchReasonCode;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.ach.AchReasonRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetAchReasonUseCase extends UseCase<List<AchReasonCode>, CacheStrategy> {
    private final AchReasonRepository repository;

    @Inject
    public GetAchReasonUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AchReasonRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<List<AchReasonCode>> buildUseCaseObservable(CacheStrategy strategy) {
        // The strategy is passed on as given, so whatever the repository emits for it, including
        // any number of values, reaches the observer unchanged.
        return repository.getAchReasonCode(strategy);
    }
}
