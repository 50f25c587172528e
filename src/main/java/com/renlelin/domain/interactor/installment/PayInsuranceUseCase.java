/*
 * Pays an insurance debit: the PayInsuranceRequest is handed to
 * InstallmentRepository.payInsuranceDebit, and the single PayInsuranceResponse it yields is the
 * use case's result. The threading objects go to SingleUseCase, and this class adds no logic of
 * its own on the request or response.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.installment.PayInsuranceRequest;
import com.renlelin.domain.model.installment.PayInsuranceResponse;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class PayInsuranceUseCase extends SingleUseCase<PayInsuranceResponse, PayInsuranceRequest> {

    /**
     * Assigned once in the constructor and read each time a Single is built.
     */
    private InstallmentRepository installmentRepository;

    @Inject
    public PayInsuranceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InstallmentRepository installmentRepository) {
        super(threadExecutor, postExecutionThread);
        this.installmentRepository = installmentRepository;
    }

    @Override
    public Single<PayInsuranceResponse> buildUseCaseSingle(PayInsuranceRequest request) {
        return installmentRepository.payInsuranceDebit(request);
    }
}
