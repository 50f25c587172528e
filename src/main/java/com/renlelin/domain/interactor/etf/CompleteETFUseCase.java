/*
 * Passes a CompleteETFRequest to EtfRepository.completeETF and returns its Observable of
 * CompleteETFResponse. The constructor wires the executor and post-execution thread into the
 * UseCase base.
 */
package com.renlelin.domain.interactor.etf;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.etf.complete.CompleteETFRequest;
import com.renlelin.domain.model.etf.complete.CompleteETFResponse;
import com.renlelin.domain.repository.EtfRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CompleteETFUseCase extends UseCase<CompleteETFResponse, CompleteETFRequest> {
    private final EtfRepository repository;

    @Inject
    public CompleteETFUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EtfRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Shares EtfRepository with RegisterETFUseCase. This method adds no mapping, so responses and
     * errors come straight from the repository.
     */
    @Override
    public Observable<CompleteETFResponse> buildUseCaseObservable(CompleteETFRequest completeETFRequest) {
        return repository.completeETF(completeETFRequest);
    }
}
