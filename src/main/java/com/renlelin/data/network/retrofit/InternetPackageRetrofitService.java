/*
 * Declares the internet package calls: the operators on offer, one operator's packages filtered by
 * type, and the user's saved packages, which can be listed, added and deleted.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.data.entity.pack.PackageEntity;
import com.renlelin.data.entity.pack.PackageListEntity;
import com.renlelin.data.entity.pack.SavePackageRequestEntity;
import com.renlelin.data.entity.pack.UserPackageListEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InternetPackageRetrofitService {

    @GET("en/api/v1/packages/operators")
    Observable<AvailableInternetPackageOperatorEntity> getAvailableOperator();

    /**
     * operatorType goes into the path and packageType into the query. A null packageType is left
     * out of the URL, so no type filter is sent.
     */
    @GET("en/api/v1/packages/operators/{operatorType}")
    Observable<PackageListEntity> getAvailablePackage(@Path("operatorType") String operatorType,
                                                      @Query("packageType") String packageType);

    @POST("en/api/v1/packages/users")
    Observable<PackageEntity> savePackage(@Body SavePackageRequestEntity savePackageRequestEntity);

    @GET("en/api/v1/packages/users")
    Observable<UserPackageListEntity> getSavedPurchasedPackage();

    /**
     * The reply is typed as a plain Object, so any JSON body is accepted and no shape is mapped.
     * Only success or failure carries meaning.
     */
    @DELETE("en/api/v1/packages/users/{packageUniqueId}")
    Observable<Object> deleteSavedPurchasePackage(@Path("packageUniqueId") String packageUniqueId);
}
