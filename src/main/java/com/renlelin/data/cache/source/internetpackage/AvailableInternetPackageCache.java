/*
 * Cache-side data source that forwards every call unchanged to one of three injected stores:
 * purchased packages, available operators and available packages. It keeps no state of its own
 * beyond those references and adds no filtering, merging or error handling. Each read hands back
 * the store's Observable as is, and each write or clear is a direct void call whose effect and
 * timing are up to the store.
 */
package com.renlelin.data.cache.source.internetpackage;

import com.renlelin.data.cache.internetpackage.internetpackage.AvailableInternetPackage;
import com.renlelin.data.cache.internetpackage.operator.AvailableInternetPackageOperators;
import com.renlelin.data.cache.internetpackage.purchasedPackage.PurchasedPackage;
import com.renlelin.data.datasource.internetpackage.AvailableInternetPackageCacheDataSource;
import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.data.entity.pack.PackageEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AvailableInternetPackageCache implements AvailableInternetPackageCacheDataSource {

    /**
     * Set once by the constructor and never reassigned by any method here, so each field keeps
     * pointing at the store Dagger supplied.
     */
    private AvailableInternetPackageOperators availableInternetPackageOperators;
    private AvailableInternetPackage availableInternetPackage;
    private PurchasedPackage purchasedPackage;


    @Inject
    public AvailableInternetPackageCache(AvailableInternetPackageOperators availableInternetPackageOperators ,
                                         AvailableInternetPackage availableInternetPackage ,
                                         PurchasedPackage purchasedPackage) {

        this.availableInternetPackageOperators = availableInternetPackageOperators;
        this.availableInternetPackage = availableInternetPackage;
        this.purchasedPackage = purchasedPackage;
    }

    @Override
    public void savePurchasePackage(PackageEntity packageEntity) {
        // Purchased-package saves, reads, deletes and the existence check all go to the
        // purchasedPackage store, which is separate from the available-package store that
        // saveInternetPackage writes to.
        purchasedPackage.saveData(packageEntity);
    }

    @Override
    public Observable<List<PackageEntity>> getSavedPurchasePackage() {
        return purchasedPackage.getPurchasePackage();
    }

    @Override
    public void deletePurchasedPackageByPackageId(String purchasedPackageId) {
        // The id is passed on to deleteByPackageId, so removal is keyed by package id.
        purchasedPackage.deleteByPackageId(purchasedPackageId);
    }

    @Override
    public void nukePurchasedPackage() {
        purchasedPackage.nukeTable();
    }

    @Override
    public Observable<Boolean> hasItemPurchasePackage(String packageId) {
        return purchasedPackage.hasItem(packageId);
    }

    @Override
    public Observable<AvailableInternetPackageOperatorEntity> getAvailableOperator() {
        return availableInternetPackageOperators.getData();
    }

    @Override
    public void saveAvailableOperator(AvailableInternetPackageOperatorEntity availableOperator) {
        availableInternetPackageOperators.saveData(availableOperator);
    }

    @Override
    public void saveInternetPackage(List<PackageEntity> internetPackage) {
        availableInternetPackage.saveData(internetPackage);
    }

    /**
     * The three overloads narrow the query step by step: first durationFa is added, then
     * title. Each one forwards to the matching overload of the available-package store.
     */
    @Override
    public Observable<List<PackageEntity>> getPackageByQuery(String operatorType, String packageType) {
        return availableInternetPackage.getPackageByQuery(operatorType, packageType);
    }

    @Override
    public Observable<List<PackageEntity>> getPackageByQuery(String operatorType, String packageType, String durationFa) {
        return availableInternetPackage.getPackageByQuery(operatorType, packageType, durationFa);
    }

    @Override
    public Observable<List<PackageEntity>> getPackageByQuery(String operatorType, String packageType, String durationFa, String title) {
        return availableInternetPackage.getPackageByQuery(operatorType, packageType, durationFa, title);
    }

    @Override
    public void nukeTable() {
        // Clears only the available-package store. The operator store and the purchased-package
        // store each need their own clear call, nukeOperatorTable and nukePurchasedPackage.
        availableInternetPackage.nukeTable();
    }

    @Override
    public Observable<List<PackageEntity>> getData() {
        // Returns the whole available-package store, without the operator and package-type filters
        // that getPackageByQuery applies.
        return availableInternetPackage.getData();
    }

    @Override
    public void nukeOperatorTable() {
        availableInternetPackageOperators.nukeTable();
    }
}
