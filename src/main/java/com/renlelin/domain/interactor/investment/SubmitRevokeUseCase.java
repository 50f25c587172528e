/*
 * Submits a revoke request through InvestmentRepository.submitRevoke and returns the Observable of
 * RevokeResponse. It is built the same way as SubmitIssuanceUseCase, on the same repository type.
 */
package com.renlelin.domain.interactor.investment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.investment.revocation.RevokeRequest;
import com.renlelin.domain.model.investment.revocation.RevokeResponse;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SubmitRevokeUseCase extends UseCase<RevokeResponse, RevokeRequest> {
    private final InvestmentRepository repository;

    @Inject
    public SubmitRevokeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The RevokeRequest is forwarded unchanged, and the repository's Observable is returned with
     * no mapping or error handling added.
     */
    @Override
    public Observable<RevokeResponse> buildUseCaseObservable(RevokeRequest revokeRequest) {
        return repository.submitRevoke(revokeRequest);
    }
}
