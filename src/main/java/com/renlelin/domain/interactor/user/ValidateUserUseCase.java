/*
 * Validates a user through the repository. The constructor passes the executor and the
 * post-execution thread to UseCase. buildUseCaseObservable returns the repository's validation
 * stream for the given request and emits its ValidationResponse values unchanged.
 */
package com.renlelin.domain.interactor.user;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.user.ValidateUserRequest;
import com.renlelin.domain.model.user.ValidationResponse;
import com.renlelin.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ValidateUserUseCase extends UseCase<ValidationResponse, ValidateUserRequest> {
    private final UserRepository repository;

    @Inject
    public ValidateUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The result arrives as emitted ValidationResponse data, not only as a completion signal, so
     * callers read the response themselves.
     */
    @Override
    public Observable<ValidationResponse> buildUseCaseObservable(ValidateUserRequest validateUserRequest) {
        return repository.validateUser(validateUserRequest);
    }
}
