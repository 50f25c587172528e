/*
 * Room contract for savedAchReason: saving inserts or replaces one entity by id,
 * getAchReasonEntity returns every row, and nukeTable deletes them all.
 */
package com.renlelin.data.cache.dao.ach;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.ach.AchReasonEntity;

import java.util.List;

@Dao
public interface SavedAchReasonDaoAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAchReasonEntity(AchReasonEntity achReasonEntity);

    @Query("SELECT * FROM savedAchReason")
    List<AchReasonEntity> getAchReasonEntity();

    @Query("DELETE FROM savedAchReason")
    void nukeTable();
}
