/*
 * Reads the profile summary under a CacheStrategy and sends three updates: the invitation, the
 * picture, and that a suggestion answer was seen. Each update gives back no value, only completion
 * or an error.
 */
package com.renlelin.domain.repository.profile;

import com.renlelin.domain.model.profile.ProfileSummaryDomainModel;
import com.renlelin.domain.model.profile.UpdateProfileInvitationRequest;
import com.renlelin.domain.model.profile.UpdateProfilePictureRequest;
import com.renlelin.domain.model.profile.UpdateProfileSuggestionAnswerSeenRequest;
import com.renlelin.domain.repository.CacheStrategy;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface ProfileSummaryRepository {
    /**
     * A Maybe, so the read may complete with no summary at all.
     */
    Maybe<ProfileSummaryDomainModel> getProfileSummary(CacheStrategy cacheStrategy);

    Completable updateProfileInvitation(UpdateProfileInvitationRequest request);

    Completable updateProfilePicture(UpdateProfilePictureRequest request);

    Completable updateProfileSuggestionAnswerSeen(UpdateProfileSuggestionAnswerSeenRequest request);
}
