/*
 * Declares reactive access to internet packages: query available packages and operators under a
 * CacheStrategy, and save, check, list and delete purchased packages.
 */
package com.renlelin.domain.repository.pack;

import com.renlelin.domain.model.pack.AvailableOperatorResponse;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.repository.CacheStrategy;

import io.reactivex.Observable;

import java.util.List;

public interface AvailableInternetPackageRepository {

    /**
     * operatorType, packageType, durationFa and title are all Strings, so passing them in
     * the wrong order still compiles.
     */
    Observable<List<PackageResponse>> getAvailablePackage(String operatorType, String packageType, String durationFa,String title, CacheStrategy cacheStrategy);

    Observable<List<PackageResponse>> getSavedPurchasePackage(CacheStrategy cacheStrategy);

    /**
     * Three plain Strings identify the purchase, so argument order is not checked by the compiler
     * here either.
     */
    Observable<PackageResponse> savePurchasePackage(String packageId, String mobileOperatorType, String mobileNo);

    Observable<Boolean> hasItemPurchasePackage(String id);

    Observable<AvailableOperatorResponse> getAvailableOperator(CacheStrategy cacheStrategy);

    /**
     * Emits a plain Object, so callers get no typed result from the deletion.
     */
    Observable<Object> deleteByPackageId(String packageId);
}
