/*
 * Wraps CheckRepository.transfer as a use case that yields a single TransferCheckDomainModel for a
 * TransferCheckRequest. The thread executor and post-execution thread go to SingleUseCase, and
 * buildUseCaseSingle only hands the request to the repository.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.TransferCheckDomainModel;
import com.renlelin.domain.model.check.request.TransferCheckRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class TransferCheckUseCase extends SingleUseCase<TransferCheckDomainModel, TransferCheckRequest> {

    /**
     * Set once in the constructor, so every built Single comes from this repository.
     */
    private final CheckRepository repository;

    @Inject
    public TransferCheckUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<TransferCheckDomainModel> buildUseCaseSingle(TransferCheckRequest transferCheckRequest) {
        return repository.transfer(transferCheckRequest);
    }
}
