/*
 * Saves a SavedBill through BillRepository.saveBill and exposes the result as an Observable of
 * SavedBill. The threading objects are passed to the UseCase base.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.repository.bill.BillRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SaveBillUseCase extends UseCase<SavedBill, SavedBill> {
    private final BillRepository repository;

    @Inject
    public SaveBillUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Input and output share the SavedBill type, and the emitted value is whatever the repository
     * returns for the stored bill.
     */
    @Override
    public Observable<SavedBill> buildUseCaseObservable(SavedBill savedBill) {
        return repository.saveBill(savedBill);
    }
}
