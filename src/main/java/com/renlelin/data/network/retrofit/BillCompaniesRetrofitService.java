/*
 * Retrofit declaration that fetches the list of bill companies once, as a Single.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.billCompanies.BillCompaniesLisEntity;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface BillCompaniesRetrofitService {

    @GET("en/api/baseInfo/bill-companies")
    Single<BillCompaniesLisEntity> getBillCompanies();

}
