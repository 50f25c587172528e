/*
 * Defines read and clear operations for a cached list of internet packages. It adds filtered
 * lookups by operator type, package type, duration and title to the generic cache contract.
 */
package com.renlelin.data.cache.internetpackage.internetpackage;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.pack.PackageEntity;

import io.reactivex.Observable;

import java.util.List;

public interface AvailableInternetPackage extends BaseCache<List<PackageEntity>> {

    Observable<List<PackageEntity>> getPackageByQuery(String operatorType, String packageType);

    Observable<List<PackageEntity>> getPackageByQuery(String operatorType,String packageType, String durationFa);

    Observable<List<PackageEntity>> getPackageByQuery(String operatorType,String packageType, String durationFa, String title);

    void nukeTable();

}
