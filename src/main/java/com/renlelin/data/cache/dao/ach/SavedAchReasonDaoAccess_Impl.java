/*
 * Implements SavedAchReasonDaoAccess over the savedAchReason table and stores each entity's item
 * list as one JSON text column. Writes go through a prepared insert adapter or a shared DELETE
 * statement, each inside a transaction on the owning database. Reads map every cursor row back to
 * an entity and decode the JSON with Gson through Converters.
 */
package com.renlelin.data.cache.dao.ach;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.renlelin.data.cache.base.Converters;
import com.renlelin.data.entity.ach.AchReasonEntity;
import com.renlelin.data.entity.ach.AchReasonItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class SavedAchReasonDaoAccess_Impl implements SavedAchReasonDaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AchReasonEntity> __insertionAdapterOfAchReasonEntity;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SavedAchReasonDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchReasonEntity = new EntityInsertionAdapter<AchReasonEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `savedAchReason` (`id`,`achReasonItemEntities`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchReasonEntity value) {
        // A null id binds NULL, so SQLite assigns the next AUTOINCREMENT id; an existing id
        // replaces that row under INSERT OR REPLACE.
        Converters.bind(stmt, 1, value.getId());
        // The whole item list becomes one JSON string, and a null list is stored as NULL, not as
        // an empty array.
        Converters.bind(stmt, 2, Converters.toJson(value.getAchReasonItemEntities()));
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM savedAchReason";
      }
    };
  }

  @Override
  public void saveAchReasonEntity(final AchReasonEntity achReasonEntity) {
    // Blocks use inside a suspending transaction. The explicit transaction lets the database
    // refresh invalidation state when it ends.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAchReasonEntity.insert(achReasonEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so later
    // calls can reuse the same compiled DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public List<AchReasonEntity> getAchReasonEntity() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM savedAchReason", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _items = CursorUtil.getColumnIndexOrThrow(_cursor, "achReasonItemEntities");
      // The list is sized from the row count, and an empty table yields an empty list, never null.
      final List<AchReasonEntity> _result = new ArrayList<AchReasonEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AchReasonEntity _item = new AchReasonEntity();
        _item.setId(Converters.getLong(_cursor, _id));
        // A NULL column gives a null item list. The TypeToken carries the element type, so Gson
        // builds AchReasonItemEntity objects rather than maps.
        _item.setAchReasonItemEntities(Converters.<List<AchReasonItemEntity>>fromJson(_cursor.getString(_items),
            new TypeToken<List<AchReasonItemEntity>>() {}.getType()));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query returns the pooled statement even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
