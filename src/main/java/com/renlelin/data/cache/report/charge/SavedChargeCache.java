/*
 * Declares the saved top-up charge cache on top of BaseCache for SavedChargeEntity: reading all
 * charges as one response, clearing the table, and checking for a charge by its four fields.
 */
package com.renlelin.data.cache.report.charge;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.SavedChargeResponseEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;

import io.reactivex.Observable;

public interface SavedChargeCache extends BaseCache<SavedChargeEntity> {
    Observable<SavedChargeResponseEntity> getDataItems(String... uniqueIds);
    void nukeTable();
    Observable<Boolean> hasItem(String mobileNo, String mobileOperatorType, Long price,
                                TopUpTypeEntity topupType);
}
