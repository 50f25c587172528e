/*
 * Fetches the list of bill companies as a Single from BillCompaniesRepository. The thread executor
 * and post-execution thread are handed to the SingleUseCase base through the injected constructor.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.bill.companies.BillCompaniesList;
import com.renlelin.domain.repository.bill.companies.BillCompaniesRepository;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * The String parameter is not used.
 */
public class GetBillCompaniesUseCase extends SingleUseCase<BillCompaniesList, String> {
    private final BillCompaniesRepository repository;

    @Inject
    public GetBillCompaniesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillCompaniesRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Returns the repository's own Single, so its value or error reaches the subscriber exactly as
     * the repository emits it.
     */
    @Override
    public Single<BillCompaniesList> buildUseCaseSingle(String id) {
        return repository.getBillCompanies();
    }
}
