/*
 * Room contract for purchasedPackage: insert-or-replace one package, read all rows, test whether
 * any row has a given packageId, delete the rows whose uniqueId matches, or delete every row.
 */
package com.renlelin.data.cache.dao.internetpackage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.pack.PurchasePackage;

import java.util.List;

@Dao
public interface PurchasedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void savePurchasedPackage(PurchasePackage purchasePackage);

    @Query("SELECT * FROM purchasedPackage")
    List<PurchasePackage> getAll();

    @Query("SELECT EXISTS(SELECT 1 FROM purchasedPackage WHERE packageId = :packageId)")
    boolean hasItem(String packageId);

    @Query("DELETE FROM purchasedPackage WHERE uniqueId = :uniqueId")
    void deleteByBillUniqueId(String uniqueId);

    @Query("DELETE FROM purchasedPackage")
    void nukeTable();
}
