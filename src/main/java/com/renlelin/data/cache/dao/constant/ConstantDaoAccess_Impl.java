/*
 * Implements ConstantDaoAccess over the constant table, using plain text columns and no JSON
 * conversion. Saving runs the insert adapter over the whole list inside one transaction. Reading
 * builds each entity through its four-argument constructor, and clearing runs a shared DELETE.
 */
package com.renlelin.data.cache.dao.constant;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelin.data.cache.base.Converters;
import com.renlelin.data.entity.constant.ConstantEntity;

import java.util.ArrayList;
import java.util.List;

public final class ConstantDaoAccess_Impl implements ConstantDaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConstantEntity> __insertionAdapterOfConstantEntity;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ConstantDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConstantEntity = new EntityInsertionAdapter<ConstantEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `constant` (`id`,`key`,`keyName`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConstantEntity value) {
        // The id is bound as a plain long. The column is a NOT NULL primary key without
        // AUTOINCREMENT, so the caller picks ids and a repeated id replaces the earlier row.
        stmt.bindLong(1, value.getId());
        // Key, keyName and value may be null, and Converters binds NULL for them.
        Converters.bind(stmt, 2, value.getKey());
        Converters.bind(stmt, 3, value.getKeyName());
        Converters.bind(stmt, 4, value.getValue());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM constant";
      }
    };
  }

  @Override
  public void saveConstants(final List<ConstantEntity> constants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is inserted in this one transaction, so a failure part way leaves
      // none of them saved; an empty list commits nothing.
      __insertionAdapterOfConstantEntity.insert(constants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared DELETE can be reused.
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
  public List<ConstantEntity> getAllConstants() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM constant", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _keyName = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
      final int _value = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<ConstantEntity> _result = new ArrayList<ConstantEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the constructor order id, key, keyName, value. The id never reads NULL
        // because that column is NOT NULL.
        _result.add(new ConstantEntity(_cursor.getLong(_id), _cursor.getString(_key), _cursor.getString(_keyName),
            _cursor.getString(_value)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
