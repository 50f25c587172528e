/*
 * Deletes transactions as a completable use case. The constructor passes the executor and the
 * post-execution thread to CompletableUseCase. buildUseCaseCompletable turns the repository's
 * delete observable into a Completable.
 */
package com.renlelin.domain.interactor.transaction;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteTransactionUseCase extends CompletableUseCase<DeleteTransaction> {
    private final DeleteTransactionRepository repository;

    @Inject
    public DeleteTransactionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, DeleteTransactionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Completable.fromObservable ignores any items the repository emits and passes on only
     * completion or the error. Callers therefore get no result data back from the delete.
     */
    @Override
    public Completable buildUseCaseCompletable(DeleteTransaction deleteTransaction) {
        return Completable.fromObservable(repository.deleteTransAction(deleteTransaction));
    }
}
