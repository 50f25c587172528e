/*
 * Sends a RegisterETFRequest to EtfRepository.registerETF and returns the Observable of
 * RegisterETFResponse. The injected constructor hands the scheduling objects to the UseCase base.
 */
package com.renlelin.domain.interactor.etf;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.etf.register.RegisterETFRequest;
import com.renlelin.domain.model.etf.register.RegisterETFResponse;
import com.renlelin.domain.repository.EtfRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RegisterETFUseCase extends UseCase<RegisterETFResponse, RegisterETFRequest> {
    /**
     * Same repository type as CompleteETFUseCase; it is set once in the constructor and never
     * reassigned.
     */
    private final EtfRepository repository;

    @Inject
    public RegisterETFUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EtfRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * No validation or mapping happens here; the repository's Observable is returned as is.
     */
    @Override
    public Observable<RegisterETFResponse> buildUseCaseObservable(RegisterETFRequest registerETFRequest) {
        return repository.registerETF(registerETFRequest);
    }
}
