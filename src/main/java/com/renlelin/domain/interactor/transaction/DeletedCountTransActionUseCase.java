/*
 * Counting use case: buildUseCaseObservable hands the DeleteTransaction request to the injected
 * repository's countDeleteUserTransaction and returns that Observable of Number as it is. The
 * thread executor and post-execution thread go to the UseCase base class.
 */
package com.renlelin.domain.interactor.transaction;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DeletedCountTransActionUseCase extends UseCase<Number, DeleteTransaction> {
    private DeleteTransactionRepository repository;

    @Inject
    public DeletedCountTransActionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, DeleteTransactionRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<Number> buildUseCaseObservable(DeleteTransaction deleteCardRequest) {
        return repository.countDeleteUserTransaction(deleteCardRequest);
    }
}
