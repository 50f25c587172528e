/*
 * Checks an invitation code as a completable use case. The constructor passes the executor and the
 * post-execution thread to CompletableUseCase. buildUseCaseCompletable wraps the repository's
 * validation observable with Completable.fromObservable.
 */
package com.renlelin.domain.interactor.user.invitationCode;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;
import com.renlelin.domain.repository.UserRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ValidateInvitationCodeUseCase extends CompletableUseCase<ValidateInvitationCodeRequest> {
    private final UserRepository repository;

    @Inject
    public ValidateInvitationCodeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Emitted items are discarded, so the only signals are completion or an error from the
     * repository observable. The request is passed on without checks.
     */
    @Override
    public Completable buildUseCaseCompletable(ValidateInvitationCodeRequest validateInvitationCodeRequest) {
        return Completable.fromObservable(repository.validateInvitationCode(validateInvitationCodeRequest));
    }
}
