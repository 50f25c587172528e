/*
 * Fetches InvestmentInfo for one fund as a Single by passing the fund id string to
 * InvestmentRepository.getInvestmentInfo. The constructor gives the executor and post-execution
 * thread to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.investment.tabs;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetInvestmentInfoUseCase extends SingleUseCase<InvestmentInfo, String> {
    private final InvestmentRepository repository;

    @Inject
    public GetInvestmentInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The fund id is passed through without checks, so a null or empty id reaches the repository
     * as given.
     */
    @Override
    public Single<InvestmentInfo> buildUseCaseSingle(String fundId) {
        return repository.getInvestmentInfo(fundId);
    }
}
