/*
 * Retrofit declarations for saved top-ups: listing them, saving a new one and deleting one by its
 * unique id. Saving goes to the v2 path, while listing and deleting use v1 under the same users
 * resource.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.charge.SaveChargeBodyEntity;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.FlatTypeSavedChargeResponseEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ChargeRetrofitService {

    @GET("en/api/v1/topups/users")
    Observable<FlatTypeSavedChargeResponseEntity> getSavedChargeLists();

    @POST("en/api/v2/topups/users")
    Observable<SavedChargeEntity> saveTopUp(@Body SaveChargeBodyEntity saveChargeBodyEntity);

    /**
     * The id is put into the path and the response body is left untyped.
     */
    @DELETE("en/api/v1/topups/users/{topupUniqueId}")
    Observable<Object> deleteSavedCharge(@Path("topupUniqueId") String topupUniqueId);
}
