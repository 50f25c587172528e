/*
 * Loads the list of InsuranceDebitResponse items for a debt id string from InstallmentRepository,
 * exposed as a SingleUseCase whose one result is the whole list. The threading objects go to the
 * base class, and buildUseCaseSingle forwards the id.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.installment.InsuranceDebitResponse;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetInsuranceDebitsUseCase extends SingleUseCase<List<InsuranceDebitResponse>, String> {

    private InstallmentRepository installmentRepository;

    @Inject
    public GetInsuranceDebitsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InstallmentRepository installmentRepository) {
        super(threadExecutor, postExecutionThread);
        this.installmentRepository = installmentRepository;
    }

    @Override
    public Single<List<InsuranceDebitResponse>> buildUseCaseSingle(String debtId) {
        // A Single emits one value or an error, so the whole list comes back in one emission.
        return installmentRepository.getInsuranceDebits(debtId);
    }
}
