/*
 * Turns a GetCheckCartableListRequest into a Single of a List of CheckCartableItemDomainModel by
 * calling the repository's getCheckCartableList; the two executors are only handed to the
 * SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.CheckCartableItemDomainModel;
import com.renlelin.domain.model.check.request.GetCheckCartableListRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetCheckCartableListUseCase extends SingleUseCase<List<CheckCartableItemDomainModel>, GetCheckCartableListRequest> {

    /**
     * Single collaborator, fixed once the constructor has run.
     */
    private final CheckRepository repository;

    @Inject
    public GetCheckCartableListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<List<CheckCartableItemDomainModel>> buildUseCaseSingle(GetCheckCartableListRequest request) {
        // Passes the repository's Single through untouched: the list is neither filtered nor
        // sorted here, and an empty list arrives as is.
        return this.repository.getCheckCartableList(request);
    }
}
