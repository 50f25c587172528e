/*
 * Retrofit declaration of one GET that fetches ACH reasons as an Observable.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.ach.AchReasonEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AchReasonRetrofitService {

    @GET("en/api/ach/v2/reasons")
    Observable<AchReasonEntity> getAchReasons();
}
