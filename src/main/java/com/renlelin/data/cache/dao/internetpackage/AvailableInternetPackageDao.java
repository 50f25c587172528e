/*
 * Declares the Room data access for the packageEntity table: a replacing bulk insert, a full wipe,
 * a full read, and three lookups. The lookups match operatorType and packageType exactly, then
 * also durationFa, then also title.
 */
package com.renlelin.data.cache.dao.internetpackage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.pack.PackageEntity;

import java.util.List;

@Dao
public interface AvailableInternetPackageDao {
    /**
     * REPLACE overwrites a stored row that clashes on a key instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePackageEntity(List<PackageEntity> packageEntity);

    @Query("DELETE FROM packageEntity")
    void nukeTable();

    @Query("select * from packageEntity")
    List<PackageEntity> getAllPackageEntity();

    /**
     * The three overloads differ only in how many columns must match.
     */
    @Query("SELECT * FROM packageEntity WHERE operatorType  =:operatorType AND packageType  =:packageType")
    List<PackageEntity> getPackageByQuery(String operatorType, String packageType);

    @Query("SELECT * FROM packageEntity WHERE operatorType  =:operatorType AND packageType  =:packageType AND durationFa  =:durationFa ")
    List<PackageEntity> getPackageByQuery(String operatorType, String packageType, String durationFa);

    @Query("SELECT * FROM packageEntity WHERE operatorType  =:operatorType AND packageType  =:packageType AND durationFa  =:durationFa AND title  =:title ")
    List<PackageEntity> getPackageByQuery(String operatorType, String packageType, String durationFa, String title);


}
