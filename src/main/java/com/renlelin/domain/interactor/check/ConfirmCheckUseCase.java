/*
 * Turns a ConfirmCheckRequest into a Single of ConfirmCheckDomainModel through
 * CheckRepository.confirm; the two executors are only handed to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.ConfirmCheckDomainModel;
import com.renlelin.domain.model.check.request.ConfirmCheckRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class ConfirmCheckUseCase extends SingleUseCase<ConfirmCheckDomainModel, ConfirmCheckRequest> {

    /**
     * Set once by the constructor; the only collaborator of this class.
     */
    private final CheckRepository repository;

    @Inject
    public ConfirmCheckUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<ConfirmCheckDomainModel> buildUseCaseSingle(ConfirmCheckRequest request) {
        // Hands back the repository's Single unchanged, so any failure from confirm propagates as
        // that Single's error.
        return this.repository.confirm(request);
    }
}
