/*
 * Deletes every stored message through the message repository and exposes the outcome as a
 * Completable. The Integer input the base class requires plays no part in the work.
 */
package com.renlelin.domain.interactor.message;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.repository.message.MessageRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteAllMessagesUseCase extends CompletableUseCase<Integer> {
    private MessageRepository messageRepository;

    @Inject
    public DeleteAllMessagesUseCase(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(Integer input) {
        // The input is ignored, so any value, including null, gives the same call. Items emitted
        // by deleteAllMessages are discarded, and only completion or an error is passed on.
        return Completable.fromObservable(messageRepository.deleteAllMessages());
    }
}
