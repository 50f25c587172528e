/*
 * Loads bill types as a Maybe holding a list. It unwraps the GetBillTypesRequest to its request
 * type before asking BillRepository.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.MaybeUseCase;
import com.renlelin.domain.model.bill.BillTypeDomainModel;
import com.renlelin.domain.repository.bill.BillRepository;
import com.renlelin.domain.request.bill.GetBillTypesRequest;

import io.reactivex.Maybe;

import java.util.List;

import javax.inject.Inject;

public class GetBillTypesUseCase extends MaybeUseCase<List<BillTypeDomainModel>, GetBillTypesRequest> {
    private final BillRepository repository;

    @Inject
    public GetBillTypesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Only getRequestType() is read from the request, and a null request throws
     * NullPointerException when the Maybe is built. An empty Maybe from the repository passes
     * through as no result.
     */
    @Override
    public Maybe<List<BillTypeDomainModel>> buildUseCaseMaybe(GetBillTypesRequest getBillTypesRequest) {
        return repository.getBillTypes(getBillTypesRequest.getRequestType());
    }
}
