/*
 * Turns a GetCheckCartableDetailRequest into a Single of CheckCartableDetailDomainModel by calling
 * getCheckCartableDetail on CheckRepository; the thread executor and post-execution thread are
 * only handed to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.check.CheckCartableDetailDomainModel;
import com.renlelin.domain.model.check.request.GetCheckCartableDetailRequest;
import com.renlelin.domain.repository.check.CheckRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetCheckCartableDetailUseCase extends SingleUseCase<CheckCartableDetailDomainModel, GetCheckCartableDetailRequest> {

    /**
     * Only dependency, assigned once in the constructor.
     */
    private final CheckRepository repository;

    @Inject
    public GetCheckCartableDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CheckRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<CheckCartableDetailDomainModel> buildUseCaseSingle(GetCheckCartableDetailRequest request) {
        // Returns the repository's Single directly; the request reaches the repository as given,
        // and nothing is mapped, cached or caught here.
        return this.repository.getCheckCartableDetail(request);
    }
}
