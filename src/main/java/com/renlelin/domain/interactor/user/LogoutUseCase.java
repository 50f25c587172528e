/*
 * Logs the user out as a completable use case. The constructor hands the executor and the
 * post-execution thread to CompletableUseCase. buildUseCaseCompletable returns the repository's
 * logout Completable directly.
 */
package com.renlelin.domain.interactor.user;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.repository.UserRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * The Void parameter is not used.
 */
public class LogoutUseCase extends CompletableUseCase<Void> {
    private final UserRepository repository;

    @Inject
    public LogoutUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The repository already returns a Completable, so no fromObservable conversion is needed
     * here.
     */
    @Override
    public Completable buildUseCaseCompletable(Void unused) {
        return repository.logout();
    }
}
