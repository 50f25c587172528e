/*
 * Creates transaction feedback by handing a TransactionFeedbackRequest to the feedback repository
 * and returning its Completable. Callers therefore get only completion or an error, never a result
 * value. The executors go to the CompletableUseCase base class unchanged.
 */
package com.renlelin.domain.interactor.transaction.feedback.create;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.transaction.feedback.request.TransactionFeedbackRequest;
import com.renlelin.domain.repository.transaction.feedback.TransactionFeedbackRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class CreateTransactionFeedbackUseCase extends CompletableUseCase<TransactionFeedbackRequest> {

    private final TransactionFeedbackRepository repository;

    @Inject
    public CreateTransactionFeedbackUseCase(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            TransactionFeedbackRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Completable buildUseCaseCompletable(TransactionFeedbackRequest transactionFeedbackRequest) {
        // The repository already returns a Completable, so no conversion from an Observable is
        // needed, unlike in the bill verification use case.
        return repository.createTransactionFeedback(transactionFeedbackRequest);
    }
}
