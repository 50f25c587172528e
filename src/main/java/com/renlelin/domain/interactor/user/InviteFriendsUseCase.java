/*
 * Sends a friend-invitation request and returns the response. The constructor hands the executor
 * and the post-execution thread to UseCase. buildUseCaseObservable returns the repository's invite
 * stream for the given request and emits its InviteFriendsResponse values unchanged.
 */
package com.renlelin.domain.interactor.user;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsRequest;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsResponse;
import com.renlelin.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class InviteFriendsUseCase extends UseCase<InviteFriendsResponse, InviteFriendsRequest> {
    private final UserRepository repository;

    @Inject
    public InviteFriendsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Unlike the completable user use cases, this one keeps the repository's emitted response, so
     * subscribers receive its data.
     */
    @Override
    public Observable<InviteFriendsResponse> buildUseCaseObservable(InviteFriendsRequest inviteFriendsRequest) {
        return repository.inviteFriends(inviteFriendsRequest);
    }
}
