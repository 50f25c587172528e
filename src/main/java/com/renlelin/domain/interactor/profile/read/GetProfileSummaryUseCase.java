/*
 * Reads the profile summary as a Maybe from ProfileSummaryRepository, passing on only the
 * CacheStrategy carried in a GetProfileSummaryRequest. The constructor gives the threading objects
 * to the MaybeUseCase base.
 */
package com.renlelin.domain.interactor.profile.read;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.MaybeUseCase;
import com.renlelin.domain.model.profile.ProfileSummaryDomainModel;
import com.renlelin.domain.model.profile.request.GetProfileSummaryRequest;
import com.renlelin.domain.repository.profile.ProfileSummaryRepository;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetProfileSummaryUseCase extends MaybeUseCase<ProfileSummaryDomainModel, GetProfileSummaryRequest> {
    private final ProfileSummaryRepository repository;

    @Inject
    public GetProfileSummaryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ProfileSummaryRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Only getCacheStrategy() is read from the request, and a null request throws
     * NullPointerException when the Maybe is built. If the repository's Maybe completes empty, no
     * summary is emitted.
     */
    @Override
    public Maybe<ProfileSummaryDomainModel> buildUseCaseMaybe(GetProfileSummaryRequest getProfileSummaryRequest) {
        return repository.getProfileSummary(getProfileSummaryRequest.getCacheStrategy());
    }
}
