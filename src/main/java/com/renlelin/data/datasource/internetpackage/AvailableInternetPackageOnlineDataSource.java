/*
 * Remote reads and writes of packages, all returning Observables. Operators come back as one
 * entity and package lookups as a PackageListEntity wrapper, unlike the plain lists the cache
 * uses. Saving sends a request entity and returns the saved package, while deletion returns an
 * untyped Object.
 */
package com.renlelin.data.datasource.internetpackage;

import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.data.entity.pack.PackageEntity;
import com.renlelin.data.entity.pack.PackageListEntity;
import com.renlelin.data.entity.pack.SavePackageRequestEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Remote counterpart of the package cache. Package lookup takes an operator type and a package
 * type.
 */
public interface AvailableInternetPackageOnlineDataSource {

    Observable<AvailableInternetPackageOperatorEntity> getAvailableOperator();

    Observable<PackageListEntity> getAvailablePackage(String operatorType , String packageType);

    Observable<PackageEntity> savePackage(SavePackageRequestEntity savePackageRequestEntity);

    Observable<List<PackageEntity>> getSavedPurchasePackage();

    Observable<Object> deleteSavedPurchasePackage(String packageId);

}
