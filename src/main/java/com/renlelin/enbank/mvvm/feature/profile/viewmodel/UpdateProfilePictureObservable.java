/*
 * Runs a profile-picture update for the view layer. updateProfilePicture creates a LiveData, sets
 * a pending value with the flag true, and starts the use case with an observer bound to that
 * LiveData. Completion posts true as the data and an error posts the Throwable, both with the flag
 * false. The observer is a completable one, so there is no success callback that carries a value.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.profile.update.UpdateProfilePictureUseCase;
import com.renlelin.domain.model.profile.UpdateProfilePictureRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class UpdateProfilePictureObservable {

    private final UpdateProfilePictureUseCase useCase;
    private final AppLogger logger;

    @Inject
    public UpdateProfilePictureObservable(UpdateProfilePictureUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    /**
     * Overwritten on every call. Each observer keeps its own copy in target.
     */
    private MutableLiveData<MutableViewModelModel<Boolean>> liveData;

    public MutableLiveData<MutableViewModelModel<Boolean>> updateProfilePicture(String imageName) {
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel<>(true, null, null));

        useCase.execute(new UpdateProfilePictureObserver(),
                new UpdateProfilePictureRequest(imageName));

        return liveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class UpdateProfilePictureObserver extends BaseCompletableObserver {
        /**
         * Read during construction, which happens inside updateProfilePicture after the new
         * LiveData is assigned. So target is that call's LiveData even if a later call replaces
         * the field.
         */
        private final MutableLiveData<MutableViewModelModel<Boolean>> target = liveData;

        public UpdateProfilePictureObserver() {
            super(logger);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            target.setValue(new MutableViewModelModel<>(false, true, null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            target.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }

}
