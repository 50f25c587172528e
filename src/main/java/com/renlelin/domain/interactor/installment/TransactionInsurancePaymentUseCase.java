/*
 * Runs an insurance payment transaction: the InsuranceTransactionRequest goes to
 * InstallmentRepository.transactionInsurancePayment, and its one InsuranceTransactionResponse is
 * the result. Like the other installment use cases, it is a SingleUseCase that hands the threading
 * objects to its base class and passes the request on without change.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.installment.InsuranceTransactionRequest;
import com.renlelin.domain.model.installment.InsuranceTransactionResponse;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class TransactionInsurancePaymentUseCase extends SingleUseCase<InsuranceTransactionResponse,InsuranceTransactionRequest> {

    /**
     * Set only in the constructor and read on each buildUseCaseSingle call.
     */
    private InstallmentRepository installmentRepository;

    @Inject
    public TransactionInsurancePaymentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InstallmentRepository installmentRepository) {
        super(threadExecutor, postExecutionThread);
        this.installmentRepository = installmentRepository;
    }

    @Override
    public Single<InsuranceTransactionResponse> buildUseCaseSingle(InsuranceTransactionRequest request) {
        return installmentRepository.transactionInsurancePayment(request);
    }
}
