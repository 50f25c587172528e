/*
 * Cache contract for purchased packages. Packages are saved one at a time, checked or deleted by
 * id, read back as a whole list, or wiped.
 */
package com.renlelin.data.cache.internetpackage.purchasedPackage;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.pack.PackageEntity;

import io.reactivex.Observable;

import java.util.List;

public interface PurchasedPackage extends BaseCache<PackageEntity> {

    void nukeTable();

    void deleteByPackageId(String id);

    Observable<Boolean> hasItem(String uniqueId);

    Observable<List<PackageEntity>> getPurchasePackage();
}
