/*
 * Submits an AddBillRequest through the payment repository and returns the repository's Observable
 * of AddBillResponse directly, adding no mapping, checks or side effects of its own.
 */
package com.renlelin.domain.interactor.payment.addBill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.payment.AddBillRequest;
import com.renlelin.domain.model.payment.adjustedDepositList.AddBillResponse;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddBillUseCase extends UseCase<AddBillResponse, AddBillRequest> {

    /**
     * This is the injected payment repository, and it serves every build of the observable.
     */
    private PaymentRepository repository;

    @Inject
    public AddBillUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository paymentRepository) {
        super(threadExecutor, postExecutionThread);
        this.repository = paymentRepository;
    }

    @Override
    public Observable<AddBillResponse> buildUseCaseObservable(AddBillRequest addBillRequest) {
        return repository.addBill(addBillRequest);
    }
}
