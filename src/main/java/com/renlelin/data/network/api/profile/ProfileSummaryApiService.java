/*
 * Online profile summary data source that fetches the summary through the Retrofit
 * ProfileSummaryRetrofitService. ProfileSummaryMapper can then turn the entity into a domain
 * model.
 */
package com.renlelin.data.network.api.profile;

import com.renlelin.data.datasource.profile.ProfileSummaryOnlineDataSource;
import com.renlelin.data.entity.profile.ProfileSummaryEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.ProfileSummaryRetrofitService;

import io.reactivex.Single;

import javax.inject.Inject;

public class ProfileSummaryApiService extends AbstractService<ProfileSummaryRetrofitService> implements ProfileSummaryOnlineDataSource {

    @Inject
    public ProfileSummaryApiService() {
        // Stores the interface class only; the Retrofit service is created once setRetrofit runs.
        super(ProfileSummaryRetrofitService.class);
    }

    @Override
    public Single<ProfileSummaryEntity> getProfileSummary() {
        // Returns the Single as Retrofit gives it, without mapping or error handling.
        return getService().getProfileSummary();
    }
}
