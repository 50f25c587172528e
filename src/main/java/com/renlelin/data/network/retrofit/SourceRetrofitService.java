/*
 * Retrofit declarations that fetch the user's owned cards and deposits as lists, and post a new
 * resource order.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.resource.ChangedResourcesEntity;
import com.renlelin.data.entity.resource.DepositEntity;
import com.renlelin.data.entity.resource.ResourceOrderEntity;
import com.renlelin.data.entity.resource.UserCardEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SourceRetrofitService {

    @GET("en/api/card/ownedCards")
    Observable<List<UserCardEntity>> getUserOwnedCards();

    @GET("en/api/deposit/ownedDeposits")
    Observable<List<DepositEntity>> getUserOwnedDeposits();

    @POST("en/api/v1/resources/orders")
    Observable<List<ChangedResourcesEntity>> postResourceOrder(@Body ResourceOrderEntity order);

}
