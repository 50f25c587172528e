/*
 * Cache contract for a single record of operators and package types, plus a direct table wipe.
 */
package com.renlelin.data.cache.internetpackage.operator;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;

public interface AvailableInternetPackageOperators extends BaseCache<AvailableInternetPackageOperatorEntity> {

    void nukeTable();

}
