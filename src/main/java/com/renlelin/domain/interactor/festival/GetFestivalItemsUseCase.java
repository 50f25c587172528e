/*
 * Fetches festival items as an Observable of FestivalResponse from
 * FestivalRepository.getFestivalItems. The executor and post-execution thread are passed to the
 * UseCase base.
 */
package com.renlelin.domain.interactor.festival;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.festival.FestivalResponse;
import com.renlelin.domain.repository.festival.FestivalRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The String parameter is not used.
 */
public class GetFestivalItemsUseCase extends UseCase<FestivalResponse, String> {
    private final FestivalRepository repository;

    @Inject
    public GetFestivalItemsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, FestivalRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Returns the repository's Observable directly, so how many FestivalResponse values it emits,
     * and any error, is up to the repository.
     */
    @Override
    public Observable<FestivalResponse> buildUseCaseObservable(String id) {
        return repository.getFestivalItems();
    }
}
