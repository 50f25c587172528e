/*
 * Implements AvailableInternetPackageOperatorDaoAccess by storing the operator and package-type
 * string lists as JSON text. Saving binds the entity through the insert adapter in a transaction,
 * and clearing runs a shared DELETE. Reading decodes both columns with one shared list type, then
 * builds each entity and sets its id.
 */
package com.renlelin.data.cache.dao.internetpackage;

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
import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AvailableInternetPackageOperatorDaoAccess_Impl implements AvailableInternetPackageOperatorDaoAccess {
  /**
   * Built once and shared by both columns. The TypeToken subclass keeps the String element type
   * that erasure would drop, so Gson returns List<String>.
   */
  private static final Type STRINGS = new TypeToken<List<String>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AvailableInternetPackageOperatorEntity> __insertionAdapterOfAvailableInternetPackageOperatorEntity;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public AvailableInternetPackageOperatorDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableInternetPackageOperatorEntity = new EntityInsertionAdapter<AvailableInternetPackageOperatorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `availableInternetPackageOperator` (`id`,`operators`,`packageTypes`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableInternetPackageOperatorEntity value) {
        // A null id binds NULL and SQLite assigns the next AUTOINCREMENT value; a given id
        // replaces that row.
        Converters.bind(stmt, 1, value.getId());
        // Each list becomes one JSON array string; for example, two entries a and b give
        // ["a","b"]. A null list binds NULL.
        Converters.bind(stmt, 2, Converters.toJson(value.getOperators()));
        Converters.bind(stmt, 3, Converters.toJson(value.getPackageTypes()));
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM availableInternetPackageOperator";
      }
    };
  }

  @Override
  public void saveAvailableInternetPackageOperatorEntity(final AvailableInternetPackageOperatorEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert in its own transaction; ending it lets Room refresh invalidation state for this
      // table.
      __insertionAdapterOfAvailableInternetPackageOperatorEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared: it is acquired here and released in finally, so a later call
    // can take it again.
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
  public List<AvailableInternetPackageOperatorEntity> getAllSavedBill() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM availableInternetPackageOperator", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _operators = CursorUtil.getColumnIndexOrThrow(_cursor, "operators");
      final int _packageTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "packageTypes");
      // Sized by the cursor count, so an empty table returns an empty list.
      final List<AvailableInternetPackageOperatorEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Both lists go to the constructor, and a NULL column decodes to a null list, not an empty
        // one.
        final AvailableInternetPackageOperatorEntity _item = new AvailableInternetPackageOperatorEntity(
            Converters.<List<String>>fromJson(_cursor.getString(_operators), STRINGS),
            Converters.<List<String>>fromJson(_cursor.getString(_packageTypes), STRINGS));
        // The id is set after construction because the constructor takes only the two lists.
        // getLong keeps a NULL id as null instead of 0.
        _item.setId(Converters.getLong(_cursor, _id));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when decoding throws, for instance on
      // text that is not a JSON array.
      _cursor.close();
      _statement.release();
    }
  }
}
