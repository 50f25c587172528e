/*
 * Declares one GET call that returns the profile summary as a single value.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.profile.ProfileSummaryEntity;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface ProfileSummaryRetrofitService {

    @GET("en/api/v1/profile/summary")
    Single<ProfileSummaryEntity> getProfileSummary();
}
