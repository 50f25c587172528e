/*
 * Submits an issuance request through InvestmentRepository.submitIssuance and returns the
 * Observable of IssuanceResponse. The injected constructor passes the executor and post-execution
 * thread to the UseCase base.
 */
package com.renlelin.domain.interactor.investment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.investment.issuance.IssuanceRequest;
import com.renlelin.domain.model.investment.issuance.IssuanceResponse;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SubmitIssuanceUseCase extends UseCase<IssuanceResponse, IssuanceRequest> {
    private final InvestmentRepository repository;

    @Inject
    public SubmitIssuanceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The IssuanceRequest goes to the repository unchanged, and its Observable is returned without
     * added operators, so responses and errors reach subscribers directly.
     */
    @Override
    public Observable<IssuanceResponse> buildUseCaseObservable(IssuanceRequest issuanceRequest) {
        return repository.submitIssuance(issuanceRequest);
    }
}
