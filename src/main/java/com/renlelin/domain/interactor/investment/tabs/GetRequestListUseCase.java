/*
 * Retrieves an InvestmentOrderList as a Single by sending an InvestmentOrderRequest to
 * InvestmentRepository.getInvestmentOrderList. The list therefore comes from the repository's
 * order-list call, and the threading objects go to the SingleUseCase base.
 */
package com.renlelin.domain.interactor.investment.tabs;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderList;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderRequest;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetRequestListUseCase extends SingleUseCase<InvestmentOrderList, InvestmentOrderRequest> {
    private final InvestmentRepository repository;

    @Inject
    public GetRequestListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The request is forwarded whole and the repository's Single is returned unchanged, so its
     * value or error goes straight to the subscriber.
     */
    @Override
    public Single<InvestmentOrderList> buildUseCaseSingle(InvestmentOrderRequest investmentOrderRequest) {
        return repository.getInvestmentOrderList(investmentOrderRequest);
    }
}
