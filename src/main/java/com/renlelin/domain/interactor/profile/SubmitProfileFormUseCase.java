/*
 * Submits a filled profile form and returns the repository's Observable of SubmitFormResponse. The
 * repository comes first in the constructor, and the executors go to the UseCase base class. No
 * state is kept apart from the repository reference.
 */
package com.renlelin.domain.interactor.profile;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.profile.submitForm.SubmitFormResponse;
import com.renlelin.domain.model.profile.submitForm.SubmitProfileFormRequest;
import com.renlelin.domain.repository.ProfileRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SubmitProfileFormUseCase extends UseCase<SubmitFormResponse, SubmitProfileFormRequest> {
    private ProfileRepository profileRepository;

    @Inject
    public SubmitProfileFormUseCase(ProfileRepository profileRepository, ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.profileRepository = profileRepository;
    }

    @Override
    public Observable<SubmitFormResponse> buildUseCaseObservable(SubmitProfileFormRequest request) {
        // The request object is handed over unchanged. Success or failure of the submission is
        // whatever the repository's Observable reports.
        return profileRepository.submitProfileForm(request);
    }
}
