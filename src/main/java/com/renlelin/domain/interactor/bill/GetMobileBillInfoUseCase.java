/*
 * Looks up mobile bill information as a Single by handing the whole GetMobileBillInfoRequest to
 * BillRepository.getMobileBillInfo. The executor and post-execution thread are passed up to the
 * SingleUseCase base.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.bill.MobileBillInfoResponseDomainModel;
import com.renlelin.domain.repository.bill.BillRepository;
import com.renlelin.domain.request.bill.GetMobileBillInfoRequest;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetMobileBillInfoUseCase extends SingleUseCase<MobileBillInfoResponseDomainModel, GetMobileBillInfoRequest> {
    private final BillRepository repository;

    @Inject
    public GetMobileBillInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The request object is forwarded whole rather than unpacked, so the repository decides which
     * of its fields matter.
     */
    @Override
    public Single<MobileBillInfoResponseDomainModel> buildUseCaseSingle(GetMobileBillInfoRequest getMobileBillInfoRequest) {
        return repository.getMobileBillInfo(getMobileBillInfoRequest);
    }
}
