/*
 * Hands an UpdateProfileInvitationRequest to ProfileSummaryRepository.updateProfileInvitation and
 * returns its Completable. The executor and post-execution thread go to the CompletableUseCase
 * base.
 */
package com.renlelin.domain.interactor.profile.update;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.profile.UpdateProfileInvitationRequest;
import com.renlelin.domain.repository.profile.ProfileSummaryRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UpdateProfileInvitationUseCase extends CompletableUseCase<UpdateProfileInvitationRequest> {
    private final ProfileSummaryRepository repository;

    @Inject
    public UpdateProfileInvitationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileSummaryRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The same repository type serves the profile read use case and the other profile update use
     * cases. Here the request is forwarded whole, and only completion or an error is reported
     * back.
     */
    @Override
    public Completable buildUseCaseCompletable(UpdateProfileInvitationRequest updateProfileInvitationRequest) {
        return repository.updateProfileInvitation(updateProfileInvitationRequest);
    }
}
