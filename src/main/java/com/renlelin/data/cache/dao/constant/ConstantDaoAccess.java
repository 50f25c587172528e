/*
 * Room contract for the constant table: save a whole list by insert-or-replace, read every row, or
 * delete every row.
 */
package com.renlelin.data.cache.dao.constant;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.constant.ConstantEntity;

import java.util.List;

@Dao
public interface ConstantDaoAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveConstants(List<ConstantEntity> constants);

    @Query("SELECT * FROM constant")
    List<ConstantEntity> getAllConstants();

    @Query("DELETE FROM constant")
    void nukeTable();
}
