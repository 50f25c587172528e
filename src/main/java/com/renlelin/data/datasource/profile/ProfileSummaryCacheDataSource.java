package com.renlelin.data.datasource.profile;

import com.renlelin.data.entity.profile.ProfileSummaryEntity;

import io.reactivex.Maybe;

public interface ProfileSummaryCacheDataSource {

    /**
     * Completes empty while no summary has been saved.
     */
    Maybe<ProfileSummaryEntity> getProfileSummary();

    void saveProfileSummary(ProfileSummaryEntity profileSummary);
}
