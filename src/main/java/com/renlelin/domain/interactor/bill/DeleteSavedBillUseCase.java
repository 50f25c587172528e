/*
 * Deletes a saved bill, identified by its user bill unique id, as a Completable by passing that id
 * straight to BillRepository.deleteSavedBill. The thread executor and the post-execution thread go
 * to the CompletableUseCase base.
 */
package com.renlelin.domain.interactor.bill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.repository.bill.BillRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteSavedBillUseCase extends CompletableUseCase<String> {
    private final BillRepository repository;

    @Inject
    public DeleteSavedBillUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BillRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Returns the repository's Completable unchanged, so completion and any error come only from
     * the repository.
     */
    @Override
    public Completable buildUseCaseCompletable(String userBillUniqueId) {
        return repository.deleteSavedBill(userBillUniqueId);
    }
}
