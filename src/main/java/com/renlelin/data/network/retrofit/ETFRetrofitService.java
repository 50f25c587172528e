/*
 * Declares the two ETF registration steps. A POST starts a registration, and a PUT completes the
 * registration named by the unique id in its path.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.etf.complete.CompleteETFRequestEntity;
import com.renlelin.data.entity.etf.complete.CompleteETFResponseEntity;
import com.renlelin.data.entity.etf.register.RegisterETFRequestEntity;
import com.renlelin.data.entity.etf.register.RegisterETFResponseEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ETFRetrofitService {

    @POST("en/api/v1/etf/register")
    Observable<RegisterETFResponseEntity> registerETF(@Body RegisterETFRequestEntity registerETFRequestEntity);

    /**
     * uniqueId fills the path and selects the registration to complete. The request entity
     * supplies the body.
     */
    @PUT("en/api/v1/etf/register/{uniqueId}")
    Observable<CompleteETFResponseEntity> completeETF(@Path("uniqueId") String uniqueId,
                                                      @Body CompleteETFRequestEntity completeETFRequestEntity);
}
