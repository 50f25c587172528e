/*
 * Cache contract that puts three stores behind one interface: purchased packages, available
 * operators and available packages. Writes and clears return void, so callers get no completion or
 * error signal from them, while every read returns an Observable.
 */
package com.renlelin.data.datasource.internetpackage;

import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.data.entity.pack.PackageEntity;

import io.reactivex.Observable;

import java.util.List;

public interface AvailableInternetPackageCacheDataSource {

    void savePurchasePackage(PackageEntity packageEntity);

    Observable<List<PackageEntity>> getSavedPurchasePackage();

    void deletePurchasedPackageByPackageId(String purchasedPackageId);

    void nukePurchasedPackage();

    /**
     * Reports whether a purchased package with this id is stored, as an Observable of Boolean
     * rather than a plain value.
     */
    Observable<Boolean> hasItemPurchasePackage(String packageId);

    Observable<AvailableInternetPackageOperatorEntity> getAvailableOperator();

    void saveAvailableOperator(AvailableInternetPackageOperatorEntity availableOperator);

    void saveInternetPackage(List<PackageEntity> internetPackage);

    /**
     * The overloads add filters in a fixed order: durationFa, then title.
     */
    Observable<List<PackageEntity>> getPackageByQuery(String operatorType ,
                                                      String packageType);

    Observable<List<PackageEntity>> getPackageByQuery(String operatorType ,
                                                      String packageType, String durationFa);

    Observable<List<PackageEntity>> getPackageByQuery(String operatorType ,
                                                      String packageType,
                                                      String durationFa ,
                                                      String title);

    /**
     * Clears the available-package store only. Purchases and operators are cleared by
     * nukePurchasedPackage and nukeOperatorTable.
     */
    void nukeTable();

    Observable<List<PackageEntity>> getData();

    void nukeOperatorTable();
}
