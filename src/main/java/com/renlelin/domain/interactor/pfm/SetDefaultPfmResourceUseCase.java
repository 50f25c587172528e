/*
 * Passes an Integer pfm id to PfmRepository.setDefaultPfmResource and returns the resulting
 * Completable. The executor and post-execution thread go to the CompletableUseCase base.
 */
package com.renlelin.domain.interactor.pfm;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.repository.pfm.PfmRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SetDefaultPfmResourceUseCase extends CompletableUseCase<Integer> {
    private final PfmRepository repository;

    @Inject
    public SetDefaultPfmResourceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PfmRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The id is a boxed Integer passed as is, so a null id reaches the repository instead of
     * failing here.
     */
    @Override
    public Completable buildUseCaseCompletable(Integer pfmId) {
        return repository.setDefaultPfmResource(pfmId);
    }
}
