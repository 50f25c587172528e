/*
 * Fetches an InsuranceList for a String key from InstallmentRepository.getInstallmentList as a
 * SingleUseCase with one result. The threading objects go to SingleUseCase, and buildUseCaseSingle
 * passes the string on untouched.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.installment.InsuranceList;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetInstallmentListUseCase extends SingleUseCase<InsuranceList, String> {

    /**
     * Final and set once in the constructor, so every built Single comes from the same repository.
     */
    private final InstallmentRepository installmentRepository;

    @Inject
    public GetInstallmentListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InstallmentRepository installmentRepository) {
        super(threadExecutor, postExecutionThread);
        this.installmentRepository = installmentRepository;
    }

    @Override
    public Single<InsuranceList> buildUseCaseSingle(String input) {
        return installmentRepository.getInstallmentList(input);
    }
}
