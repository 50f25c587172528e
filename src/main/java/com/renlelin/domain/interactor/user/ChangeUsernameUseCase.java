/*
 * Changes the user's name as a completable use case. The constructor passes the executor and the
 * post-execution thread to CompletableUseCase. buildUseCaseCompletable wraps the repository's
 * change call with Completable.fromObservable.
 */
package com.renlelin.domain.interactor.user;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.user.Username;
import com.renlelin.domain.repository.UserRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ChangeUsernameUseCase extends CompletableUseCase<Username> {
    private final UserRepository repository;

    @Inject
    public ChangeUsernameUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Any values the repository emits are dropped; only completion or the error reaches the
     * subscriber.
     */
    @Override
    public Completable buildUseCaseCompletable(Username username) {
        return Completable.fromObservable(repository.changeUsername(username));
    }
}
