/*
 * Declares the saved-bill cache on top of BaseCache for SavedBillEntity: reading all saved bills
 * as one response, clearing the table, checking whether a bill type and id pair exists, and
 * updating a bill.
 */
package com.renlelin.data.cache.report.bill;

import com.renlelin.data.cache.base.BaseCache;
import com.renlelin.data.entity.bill.SavedBillEntity;
import com.renlelin.data.entity.bill.SavedBillResponseEntity;
import com.renlelin.data.entity.bill.UpdateBillBodyEntity;

import io.reactivex.Observable;

public interface SavedBillCache extends BaseCache<SavedBillEntity> {
    Observable<SavedBillResponseEntity> getDataItems(String... uniqueIds);
    void nukeTable();
    Observable<Boolean> hasItem(String billType, String billId);
    void updateBill(UpdateBillBodyEntity entity);
}
