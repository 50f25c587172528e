/*
 * Local storage contract for bills: saved bills with an existence check, plus the bill-type list.
 * BillCacheSource implements it using a table and shared preferences.
 */
package com.renlelin.data.datasource.bill;

import com.renlelin.data.entity.bill.BillTypeEntity;
import com.renlelin.data.entity.bill.SavedBillEntity;
import com.renlelin.data.entity.bill.SavedBillResponseEntity;
import com.renlelin.data.entity.bill.UpdateBillBodyEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public interface BillCacheDataSource {

    Observable<SavedBillResponseEntity> getSavedBills();

    /**
     * Replaces every saved bill with the given list.
     */
    void saveSavedBills(List<SavedBillEntity> savedBills);

    void saveSavedBill(SavedBillEntity savedBill);

    /**
     * Takes only the body; no userBillUniqueId is passed.
     */
    void updateBill(UpdateBillBodyEntity body);

    /**
     * Removes by userBillUniqueId, not by billId.
     */
    void deleteSavedBill(String userBillUniqueId);

    /**
     * Matches on billType and billId together.
     */
    Observable<Boolean> hasItem(String billType, String billId);

    /**
     * Completes empty while no bill types have been saved.
     */
    Maybe<List<BillTypeEntity>> getBillTypes();

    void saveBillTypes(List<BillTypeEntity> billTypes);
}
