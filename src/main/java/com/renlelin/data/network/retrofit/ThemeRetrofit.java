/*
 * Retrofit declaration that fetches the user's theme list once, as a Single.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.theme.ThemeEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface ThemeRetrofit {

    @GET("en/api/v1/theme/user")
    Single<List<ThemeEntity>> getAppTheme();
}
