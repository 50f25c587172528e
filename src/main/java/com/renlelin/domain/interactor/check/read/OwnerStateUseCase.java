/*
 * Single-result use case that returns an owner-state inquiry for a request by delegating to
 * CheckRepository.ownerStateInquiry. The thread executor and post-execution thread go to the
 * SingleUseCase base, and this class only supplies the Single to run.
 */
package com.renlelin.domain.interactor.check.read;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.ownerstate.OwnerStateDomainModel;
import com.renlelin.domain.repository.check.CheckRepository;
import com.renlelin.domain.request.check.ownerstate.OwnerStateRequest;

import io.reactivex.Single;

import javax.inject.Inject;

public class OwnerStateUseCase extends SingleUseCase<OwnerStateDomainModel, OwnerStateRequest> {

    private final CheckRepository repository;

    @Inject
    public OwnerStateUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<OwnerStateDomainModel> buildUseCaseSingle(OwnerStateRequest parameters) {
        return repository.ownerStateInquiry(parameters);
    }
}
