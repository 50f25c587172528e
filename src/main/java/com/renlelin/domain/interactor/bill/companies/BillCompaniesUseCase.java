/*
 * Loads the bill companies list from a BillCompaniesRepository as a Single, passing the thread
 * executor and post-execution thread to the SingleUseCase base class.
 */
package com.renlelin.domain.interactor.bill.companies;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.bill.companies.BillCompaniesList;
import com.renlelin.domain.repository.bill.companies.BillCompaniesRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class BillCompaniesUseCase extends SingleUseCase<BillCompaniesList, String> {

    private BillCompaniesRepository repository;

    @Inject
    public BillCompaniesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                BillCompaniesRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<BillCompaniesList> buildUseCaseSingle(String input) {
        // The input string is not used, so the repository is asked for the whole list on every
        // call regardless of what is passed, null included.
        return repository.getBillCompanies();
    }
}
