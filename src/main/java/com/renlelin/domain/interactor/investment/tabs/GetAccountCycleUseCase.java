/*
 * Retrieves an AccountCycleList as a Single for the given AccountCycleRequest by calling
 * InvestmentRepository.getInvestmentAccountCycleList. The threading objects are handed to the
 * SingleUseCase base.
 */
package com.renlelin.domain.interactor.investment.tabs;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.investment.tabs.AccountCycleList;
import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetAccountCycleUseCase extends SingleUseCase<AccountCycleList, AccountCycleRequest> {
    private final InvestmentRepository repository;

    @Inject
    public GetAccountCycleUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The request is passed whole rather than unpacked, so the repository decides which of its
     * fields matter. This method only returns the repository's Single.
     */
    @Override
    public Single<AccountCycleList> buildUseCaseSingle(AccountCycleRequest accountCycleRequest) {
        return repository.getInvestmentAccountCycleList(accountCycleRequest);
    }
}
