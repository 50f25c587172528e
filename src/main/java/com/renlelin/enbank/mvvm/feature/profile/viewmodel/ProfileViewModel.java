/*
 * Gives the profile screen one ViewModel over four injected helpers. Each public method forwards
 * its arguments to one helper and returns that helper's MutableLiveData typed as read-only
 * LiveData, so the view can observe it but not set it. The ViewModel keeps no state beyond the
 * helper references. When it is cleared, it calls clear on every helper.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;

import javax.inject.Inject;

public class ProfileViewModel extends ViewModel {

    private final GetProfileSummaryObservable getProfileSummaryObservable;
    private final UpdateProfilePictureObservable updateProfilePictureObservable;
    private final UpdateProfileInvitationObservable updateProfileInvitationObservable;
    private final UpdateProfileSuggestionAnswerSeenObservable updateProfileSuggestionAnswerSeenObservable;

    @Inject
    public ProfileViewModel(GetProfileSummaryObservable getProfileSummaryObservable,
                            UpdateProfilePictureObservable updateProfilePictureObservable,
                            UpdateProfileInvitationObservable updateProfileInvitationObservable,
                            UpdateProfileSuggestionAnswerSeenObservable updateProfileSuggestionAnswerSeenObservable) {
        this.getProfileSummaryObservable = getProfileSummaryObservable;
        this.updateProfilePictureObservable = updateProfilePictureObservable;
        this.updateProfileInvitationObservable = updateProfileInvitationObservable;
        this.updateProfileSuggestionAnswerSeenObservable = updateProfileSuggestionAnswerSeenObservable;
    }

    public LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> getProfileSummary(CacheStrategy strategy) {
        // Each call returns a new LiveData from the helper. A view that calls this again must
        // observe the new object, because results for the new request go only there.
        return getProfileSummaryObservable.getProfileSummary(strategy);
    }

    public LiveData<MutableViewModelModel<Boolean>> updateProfilePicture(String imageName) {
        return updateProfilePictureObservable.updateProfilePicture(imageName);
    }

    public LiveData<MutableViewModelModel<Boolean>> updateProfileInvitation(Boolean isAccepted , String notificationId){
        return updateProfileInvitationObservable.updateProfileInvitation(isAccepted,notificationId);
    }


    public LiveData<MutableViewModelModel<Boolean>> updateProfileSuggestionAnswerSeen(boolean isSeen) {
        // Forwards to updateSummaryAnswerSeen, whose name differs from this method's name.
        return updateProfileSuggestionAnswerSeenObservable.updateSummaryAnswerSeen(isSeen);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // super.onCleared runs first, then each helper is cleared in turn. Any helper added to the
        // constructor must also be cleared here, or its use case is never disposed.
        getProfileSummaryObservable.clear();
        updateProfilePictureObservable.clear();
        updateProfileInvitationObservable.clear();
        updateProfileSuggestionAnswerSeenObservable.clear();

    }
}
