package com.renlelin.data.cache.source.profile;

import android.content.Context;

import com.renlelin.data.cache.base.Converters;
import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.data.datasource.profile.ProfileSummaryCacheDataSource;
import com.renlelin.data.entity.profile.ProfileSummaryEntity;

import io.reactivex.Maybe;

import javax.inject.Inject;

/**
 * Keeps the last profile summary as JSON in the app's preferences.
 */
public class ProfileSummaryCacheSource implements ProfileSummaryCacheDataSource {
    private static final String KEY = "profile_summary";
    private final Context context;

    @Inject
    public ProfileSummaryCacheSource(Context context) {
        this.context = context;
    }

    @Override
    public Maybe<ProfileSummaryEntity> getProfileSummary() {
        // A missing key reads as "", which Gson turns into null, so the Maybe completes empty.
        return Maybe.fromCallable(() -> Converters.fromJson(SharedPrefsUtils.get(context, KEY), ProfileSummaryEntity.class));
    }

    @Override
    public void saveProfileSummary(ProfileSummaryEntity profileSummary) {
        SharedPrefsUtils.write(context, KEY, Converters.toJson(profileSummary));
    }
}
