/*
 * Remote source of the profile summary, delivered once as a Single.
 */
package com.renlelin.data.datasource.profile;

import com.renlelin.data.entity.profile.ProfileSummaryEntity;

import io.reactivex.Single;

public interface ProfileSummaryOnlineDataSource {

    Single<ProfileSummaryEntity> getProfileSummary();
}
