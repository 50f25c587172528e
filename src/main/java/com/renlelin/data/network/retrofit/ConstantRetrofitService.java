/*
 * Declares one GET call that loads the constants list as an Observable.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.constant.ConstantListEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ConstantRetrofitService {

    @GET("en/api/v1/constants")
    Observable<ConstantListEntity> getConstants();
}
