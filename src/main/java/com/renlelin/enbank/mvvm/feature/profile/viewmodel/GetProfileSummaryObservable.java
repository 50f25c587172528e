/*
 * Turns one profile-summary load into LiveData for the view layer. getProfileSummary creates a new
 * MutableLiveData and publishes an initial value whose first flag is true. It then starts the use
 * case with an observer that writes the outcome into that same LiveData, always with the flag
 * false. A value is mapped through the presentation mapper, a completion without a value posts no
 * data, and an error posts the Throwable. ProfileViewModel calls clear from its onCleared, and
 * clear hands disposal to the use case.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseMaybeObserver;
import com.renlelin.domain.interactor.profile.read.GetProfileSummaryUseCase;
import com.renlelin.domain.model.profile.ProfileSummaryDomainModel;
import com.renlelin.domain.model.profile.request.GetProfileSummaryRequest;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSummaryPresentationMapper;

import javax.inject.Inject;

public class GetProfileSummaryObservable {

    private final GetProfileSummaryUseCase useCase;
    private final AppLogger logger;
    private final ProfileSummaryPresentationMapper mapper;

    @Inject
    public GetProfileSummaryObservable(GetProfileSummaryUseCase useCase, AppLogger logger ,
                                       ProfileSummaryPresentationMapper mapper) {
        this.useCase = useCase;
        this.logger = logger;
        this.mapper = mapper;
    }

    /**
     * Replaced on every call. Each observer copies the reference it sees when it is constructed,
     * so a later call does not redirect an earlier request's results.
     */
    private MutableLiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> liveData;

    public MutableLiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> getProfileSummary(CacheStrategy strategy) {

        liveData = new MutableLiveData<>();
        // setValue must run on the main thread, which also applies to the observer callbacks
        // below.
        liveData.setValue(new MutableViewModelModel<>(true, null, null));

        // The observer is constructed after the assignment above, so the LiveData it captures is
        // the one returned to this caller.
        useCase.execute(new GetProfileSummaryObserver(), new GetProfileSummaryRequest(strategy));

        return liveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class GetProfileSummaryObserver extends BaseMaybeObserver<ProfileSummaryDomainModel> {
        private final MutableLiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> liveData =
                GetProfileSummaryObservable.this.liveData;

        public GetProfileSummaryObserver() {
            super(logger);
        }

        @Override
        public void onSuccess(ProfileSummaryDomainModel profileSummaryInfoDomainModel) {
            super.onSuccess(profileSummaryInfoDomainModel);

            liveData.setValue(new MutableViewModelModel<>(false , mapper.toPresentation(profileSummaryInfoDomainModel),null));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // A completion without a value still ends the pending state, with neither data nor
            // error.
            liveData.setValue(new MutableViewModelModel<>(false ,null,null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            liveData.setValue(new MutableViewModelModel<>(false , null,e));
        }
    }


}
