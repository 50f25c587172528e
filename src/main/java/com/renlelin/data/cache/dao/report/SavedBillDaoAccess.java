/*
 * Room DAO for the savedBill table: insert-or-replace, read all, existence check, delete by
 * userBillUniqueId, retitle and clear all; SavedBillDaoAccess_Impl runs each query.
 */
package com.renlelin.data.cache.dao.report;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.bill.SavedBillEntity;

import java.util.List;

@Dao
public interface SavedBillDaoAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSavedBill(SavedBillEntity savedBillEntity);

    @Query("SELECT * FROM savedBill")
    List<SavedBillEntity> getAllSavedBill();

    /**
     * True when at least one row has both this billType and this billId.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM savedBill WHERE billType = :billType AND billId = :billId)")
    boolean hasItem(String billType, String billId);

    @Query("DELETE FROM savedBill WHERE userBillUniqueId = :billUniqueId")
    void deleteByBillUniqueId(String billUniqueId);

    /**
     * Matches on billId alone, so every row sharing that billId gets the new title, whatever its
     * billType.
     */
    @Query("UPDATE savedBill SET title = :title WHERE billId = :billId")
    void update(String title, String billId);

    @Query("DELETE FROM savedBill")
    void nukeTable();
}
