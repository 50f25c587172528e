/*
 * Turns a CheckPersonRequest into a Single of CheckHolderInquiryDomainModel by asking
 * CheckRepository for a holder inquiry, and passes both executors to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.CheckHolderInquiryDomainModel;
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class CheckHolderInquiryUseCase extends SingleUseCase<CheckHolderInquiryDomainModel, CheckPersonRequest> {

    /**
     * Only collaborator; it is set once in the constructor and never reassigned.
     */
    private final CheckRepository repository;

    @Inject
    public CheckHolderInquiryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<CheckHolderInquiryDomainModel> buildUseCaseSingle(CheckPersonRequest request) {
        // Returns the repository's Single unchanged, with no mapping, retry or error handling, and
        // passes the request through as given.
        return this.repository.holderInquiry(request);
    }
}
