package com.renlelin.data.cache.internetpackage.internetpackage;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.pack.PackageEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Caches whole package lists: saveData and getData take and return the full list, and each
 * getPackageByQuery overload adds one more filter.
 */
public interface AvailableInternetPackage extends BaseCache<List<PackageEntity>> {

    Observable<List<PackageEntity>> getPackageByQuery(String type, String operatorCode);

    Observable<List<PackageEntity>> getPackageByQuery(String type,String operatorCode, String packType);

    Observable<List<PackageEntity>> getPackageByQuery(String type,String operatorCode, String packType, String packId);

    void nukeTable();

}
