/*
 * Hands the request to the action repository and returns its Single untouched; SingleUseCase runs
 * it on the thread executor and delivers the one result or error on the post-execution thread.
 */
package com.renlelin.domain.interactor.action;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.action.UsefulActionList;
import com.renlelin.domain.model.action.request.GetUsefulActionsRequest;
import com.renlelin.domain.repository.action.ActionRepository;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Emits the stored useful actions of the services menus as one list.
 */
public class GetUsefulActionsUseCase extends SingleUseCase<UsefulActionList, GetUsefulActionsRequest> {

    /**
     * Assigned only in the constructor here and read on each build.
     */
    private ActionRepository actionRepository;

    @Inject
    public GetUsefulActionsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ActionRepository actionRepository) {
        super(threadExecutor, postExecutionThread);
        this.actionRepository = actionRepository;
    }

    @Override
    public Single<UsefulActionList> buildUseCaseSingle(GetUsefulActionsRequest request) {
        // The repository's Single is returned as is; no filtering or sorting of the list happens
        // here.
        return actionRepository.getUsefulActions(request);
    }
}
