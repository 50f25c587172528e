/*
 * Room DAO for the savedCharge table: insert-or-replace, read all, an existence check on four
 * fields, delete by topupUniqueId and clear all.
 */
package com.renlelin.data.cache.dao.report;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;

import java.util.List;

@Dao
public interface SavedChargeDaoAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSavedCharges(SavedChargeEntity savedChargeEntity);

    @Query("SELECT * FROM savedCharge")
    List<SavedChargeEntity> getAllSavedCharges();

    /**
     * True only when one row matches all four values; topupType is an object, so the
     * implementation turns it into JSON text both on insert and for this comparison.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM savedCharge WHERE mobileNo = :mobileNo AND mobileOperatorType = :mobileOperatorType"
            + " AND price = :price AND topupType = :topupType)")
    boolean hasItem(String mobileNo, String mobileOperatorType, Long price, TopUpTypeEntity topupType);

    @Query("DELETE FROM savedCharge WHERE topupUniqueId = :topupUniqueId")
    void deleteByTopupUniqueId(String topupUniqueId);

    @Query("DELETE FROM savedCharge")
    void nukeTable();
}
