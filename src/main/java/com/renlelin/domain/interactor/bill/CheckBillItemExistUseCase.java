/*
 * Asks the bill repository whether a matching bill exists, through the Observable-based UseCase,
 * so the answer arrives on the post-execution thread.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.repository.bill.BillRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Emits whether a bill of the same type and bill id is already saved.
 */
public class CheckBillItemExistUseCase extends UseCase<Boolean, SavedBill> {
    private final BillRepository repository;

    @Inject
    public CheckBillItemExistUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(SavedBill savedBill) {
        // A null bill throws from execute rather than reaching the observer, and every value the
        // repository emits is passed through unchanged.
        return repository.hasBillItem(savedBill.getBillType(), savedBill.getBillId());
    }
}
