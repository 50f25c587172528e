/*
 * Adds a bill by forwarding an AddBillRequest to the bank repository and exposing the
 * AddBillResponse stream it returns. The threading dependencies are only passed up to the UseCase
 * base class. This class adds no logic beyond selecting the repository method.
 */
package com.renlelin.domain.interactor.bankPardakht.addBill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.bankPardakht.AddBillRequest;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AddBillResponse;
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddBillUseCase extends UseCase<AddBillResponse, AddBillRequest> {
    private BankPardakhtRepository repository;

    @Inject
    public AddBillUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread, BankPardakhtRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<AddBillResponse> buildUseCaseObservable(AddBillRequest addBillRequest) {
        // The repository's Observable is returned directly, so its emissions and errors reach the
        // subscriber unchanged.
        return repository.addBill(addBillRequest);
    }
}
