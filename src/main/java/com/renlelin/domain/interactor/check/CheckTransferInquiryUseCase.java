/*
 * Turns a CheckPersonRequest into a Single of CheckTransferInquiryDomainModel by calling the
 * repository's transfer inquiry; the two executors go straight to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.CheckTransferInquiryDomainModel;
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class CheckTransferInquiryUseCase extends SingleUseCase<CheckTransferInquiryDomainModel, CheckPersonRequest> {

    /**
     * Sole dependency, fixed for the lifetime of the use case.
     */
    private final CheckRepository repository;

    @Inject
    public CheckTransferInquiryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<CheckTransferInquiryDomainModel> buildUseCaseSingle(CheckPersonRequest request) {
        // No transformation happens here; the Single and whatever it emits or fails with come
        // straight from CheckRepository.
        return this.repository.transferInquiry(request);
    }
}
