/*
 * Declares one GET call that loads the festival items as an Observable.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.festival.FestivalEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface FestivalRetrofitService {

    @GET("en/api/v1/festival")
    Observable<FestivalEntity> getFestivalItems();
}
