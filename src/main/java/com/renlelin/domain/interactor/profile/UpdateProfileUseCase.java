/*
 * Updates the user's profile and reports only completion or failure. The repository's Observable
 * is converted to a Completable, which the CompletableUseCase base class, given the executors,
 * works with.
 */
package com.renlelin.domain.interactor.profile;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.CompletableUseCase;
import com.renlelin.domain.model.profile.UpdateProfileRequest;
import com.renlelin.domain.repository.ProfileRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UpdateProfileUseCase extends CompletableUseCase<UpdateProfileRequest> {
    private ProfileRepository profileRepository;

    @Inject
    public UpdateProfileUseCase(ProfileRepository profileRepository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.profileRepository = profileRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(UpdateProfileRequest request) {
        // Any data emitted by updateProfile is ignored. Only its completion, or its error, reaches
        // the subscriber.
        return Completable.fromObservable(profileRepository.updateProfile(request));
    }

}
