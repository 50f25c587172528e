package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.profile.update.UpdateProfileInvitationUseCase;
import com.renlelin.domain.model.profile.UpdateProfileInvitationRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

/**
 * Sends the answer to an invitation and reports the outcome through a new LiveData on every call.
 */
public class UpdateProfileInvitationObservable {

    private final UpdateProfileInvitationUseCase useCase;
    private final AppLogger logger;

    @Inject
    public UpdateProfileInvitationObservable(UpdateProfileInvitationUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    private MutableLiveData<MutableViewModelModel<Boolean>> liveData;

    /**
     * Emits loading first. It then emits (false, true, null) on completion or (false, null, error)
     * on failure. It must run on the main thread because of setValue.
     */
    public MutableLiveData<MutableViewModelModel<Boolean>> updateProfileInvitation(Boolean isAccepted, String notificationId) {
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel<>(true, null, null));

        // isAccepted and notificationId are forwarded without any check here.
        useCase.execute(new UpdateProfileInvitationObserver(),
                new UpdateProfileInvitationRequest(isAccepted,notificationId));

        return liveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class UpdateProfileInvitationObserver extends BaseCompletableObserver {
        private final MutableLiveData<MutableViewModelModel<Boolean>> target = liveData;

        public UpdateProfileInvitationObserver() {
            super(logger);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            // The completable carries no value, so true is the only data this ever publishes.
            target.setValue(new MutableViewModelModel<>(false, true, null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            target.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }

}
