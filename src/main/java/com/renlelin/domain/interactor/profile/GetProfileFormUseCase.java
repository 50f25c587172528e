/*
 * Requests a profile form of a given type from the profile repository and returns its
 * ProfileFormResponse stream. Unlike most use cases here, the constructor takes the repository
 * first and the executors after it.
 */
package com.renlelin.domain.interactor.profile;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.profile.ProfileFormResponse;
import com.renlelin.domain.repository.ProfileRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetProfileFormUseCase extends UseCase<ProfileFormResponse, String> {

    /**
     * The field shares its name with the ProfileRepository type. Inside this class,
     * this.ProfileRepository refers to the field.
     */
    private ProfileRepository ProfileRepository;

    @Inject
    public GetProfileFormUseCase(ProfileRepository ProfileRepository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.ProfileRepository = ProfileRepository;
    }

    @Override
    public Observable<ProfileFormResponse> buildUseCaseObservable(String type) {
        // The type string is passed through without checks, so empty or null values reach the
        // repository as given.
        return this.ProfileRepository.getProfileForm(type);
    }


}
