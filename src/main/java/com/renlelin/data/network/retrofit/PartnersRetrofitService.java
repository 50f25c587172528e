/*
 * Declares one GET call that loads the partner list as an Observable.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.partners.PartnerListEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PartnersRetrofitService {

    @GET("en/api/v1/partners")
    Observable<PartnerListEntity> getPartners();
}
