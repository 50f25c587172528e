/*
 * Loads the investment list as a Single from InvestmentRepository.getInvestmentItems. The executor
 * and post-execution thread are passed to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.investment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.investment.InvestmentList;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetInvestmentUseCase extends SingleUseCase<InvestmentList, String> {
    private final InvestmentRepository repository;

    @Inject
    public GetInvestmentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Returns the repository's Single as is, so its one value or its error is what subscribers
     * receive.
     */
    @Override
    public Single<InvestmentList> buildUseCaseSingle(String id) {
        return repository.getInvestmentItems();
    }
}
