/*
 * Room contract for availableInternetPackageOperator: save one entity by insert-or-replace, read
 * every row of this table through getAllSavedBill, or delete every row with nukeTable.
 */
package com.renlelin.data.cache.dao.internetpackage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;

import java.util.List;

@Dao
public interface AvailableInternetPackageOperatorDaoAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAvailableInternetPackageOperatorEntity(AvailableInternetPackageOperatorEntity entity);

    @Query("SELECT * FROM availableInternetPackageOperator")
    List<AvailableInternetPackageOperatorEntity> getAllSavedBill();

    @Query("DELETE FROM availableInternetPackageOperator")
    void nukeTable();
}
