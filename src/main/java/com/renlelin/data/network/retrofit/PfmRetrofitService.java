/*
 * Marks a PFM resource as the default with a PUT. The Completable only reports success or failure.
 */
package com.renlelin.data.network.retrofit;

import io.reactivex.Completable;

import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PfmRetrofitService {

    @PUT("en/api/v1/pfm/resources/{pfmResourceId}/default")
    Completable setDefaultPfmResource(@Path("pfmResourceId") Integer pfmResourceId);
}
