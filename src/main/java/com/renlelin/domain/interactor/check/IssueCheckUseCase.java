/*
 * Turns an IssueCheckRequest into a Single of IssueCheckDomainModel through CheckRepository.issue;
 * the executor pair goes only to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.IssueCheckDomainModel;
import com.renlelin.domain.model.check.request.IssueCheckRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class IssueCheckUseCase extends SingleUseCase<IssueCheckDomainModel, IssueCheckRequest> {

    /**
     * Only collaborator, set once in the constructor.
     */
    private final CheckRepository repository;

    @Inject
    public IssueCheckUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<IssueCheckDomainModel> buildUseCaseSingle(IssueCheckRequest request) {
        // Returns whatever Single the repository's issue call gives, with no mapping or error
        // handling added here.
        return this.repository.issue(request);
    }
}
