/*
 * DAO for the usefulAction table: bulk upsert, full wipe and a read of all rows ordered by id,
 * each returned as an RxJava type.
 */
package com.renlelin.data.cache.dao.action;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlelin.data.entity.action.UsefulActionEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ActionDaoAccess {
    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUsefulActions(List<UsefulActionEntity> usefulActionEntities);

    @Query("delete from usefulAction")
    Completable nukeTable();

    @Query("select * from usefulAction order by id asc")
    Single<List<UsefulActionEntity>> getUsefulActions();
}
