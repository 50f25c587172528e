/*
 * Updates the profile picture as a Completable by forwarding an UpdateProfilePictureRequest to
 * ProfileSummaryRepository.updateProfilePicture. The threading objects are handed to the
 * CompletableUseCase base.
 */
package com.renlelin.domain.interactor.profile.update;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.profile.UpdateProfilePictureRequest;
import com.renlelin.domain.repository.profile.ProfileSummaryRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UpdateProfilePictureUseCase extends CompletableUseCase<UpdateProfilePictureRequest> {
    private final ProfileSummaryRepository repository;

    @Inject
    public UpdateProfilePictureUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileSummaryRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * A Completable carries no value, so the updated profile is not returned; callers see only
     * completion or an error.
     */
    @Override
    public Completable buildUseCaseCompletable(UpdateProfilePictureRequest updateProfilePictureRequest) {
        return repository.updateProfilePicture(updateProfilePictureRequest);
    }
}
