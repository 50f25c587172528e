/*
 * Declares one GET call that returns the whole bank list as a single emission.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.bank.BankListEntity;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface BankRetrofitService {

    @GET("en/api/v1/banks")
    Single<BankListEntity> getBankList();
}
