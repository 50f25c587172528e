/*
 * Turns a CheckPersonRequest into a Single of CheckIssuerInquiryDomainModel through the
 * repository's issuer inquiry; the thread executor and post-execution thread are only handed to
 * the SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.CheckIssuerInquiryDomainModel;
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class CheckIssuerInquiryUseCase extends SingleUseCase<CheckIssuerInquiryDomainModel, CheckPersonRequest> {

    /**
     * Single collaborator, assigned once in the constructor.
     */
    private final CheckRepository repository;

    @Inject
    public CheckIssuerInquiryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<CheckIssuerInquiryDomainModel> buildUseCaseSingle(CheckPersonRequest request) {
        // Forwards the request as is and returns the repository's Single directly, so its errors
        // and results reach the base class unchanged.
        return this.repository.issuerInquiry(request);
    }
}
