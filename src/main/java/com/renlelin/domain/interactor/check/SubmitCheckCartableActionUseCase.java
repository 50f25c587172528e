/*
 * Turns a SubmitCheckCartableActionRequest into a Single of CheckCartableActionResponseDomainModel
 * by calling submitCheckCartableAction on CheckRepository; the thread executor and post-execution
 * thread are only handed to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.CheckCartableActionResponseDomainModel;
import com.renlelin.domain.model.check.request.SubmitCheckCartableActionRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class SubmitCheckCartableActionUseCase extends SingleUseCase<CheckCartableActionResponseDomainModel, SubmitCheckCartableActionRequest> {

   /**
    * Sole dependency, assigned once in the constructor and never replaced.
    */
   private final CheckRepository repository;

    @Inject
    public SubmitCheckCartableActionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<CheckCartableActionResponseDomainModel> buildUseCaseSingle(SubmitCheckCartableActionRequest request) {
        // Returns the repository's Single directly, so both the action's response and any error
        // reach the base class without being changed here.
        return this.repository.submitCheckCartableAction(request);
    }
}
