/*
 * Pays a bill by sending a TransactionRequest to BillRepository.payBill and returning the
 * resulting TransactionDomainModel as a Single. The constructor hands the threading objects to the
 * SingleUseCase base.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.transaction.TransactionDomainModel;
import com.renlelin.domain.repository.bill.BillRepository;
import com.renlelin.domain.request.transaction.TransactionRequest;

import io.reactivex.Single;

import javax.inject.Inject;

public class PayBillUseCase extends SingleUseCase<TransactionDomainModel, TransactionRequest> {
    private final BillRepository repository;

    @Inject
    public PayBillUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * No checks are made here on the request, and a failed payment reaches the subscriber only as
     * the error signal of the repository's Single.
     */
    @Override
    public Single<TransactionDomainModel> buildUseCaseSingle(TransactionRequest transactionRequest) {
        return repository.payBill(transactionRequest);
    }
}
