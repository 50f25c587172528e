/*
 * Runs SavedChargeDaoAccess against a RoomDatabase in the same way as the saved-bill DAO.
 * Statements are built once, writes are wrapped in a transaction, and reads go through a cursor
 * that is always closed. The difference is topupType: Converters.toJson turns this object into
 * JSON text on the way in, and Converters.fromJson parses it back on the way out.
 */
package com.renlelin.data.cache.dao.report;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelin.data.cache.base.Converters;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * topupType is stored as its JSON text, so hasItem matches on both of its names.
 */
public final class SavedChargeDaoAccess_Impl implements SavedChargeDaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavedChargeEntity> __insertionAdapterOfSavedChargeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTopupUniqueId;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SavedChargeDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Slots 1 to 6 follow the column list in createQuery; slot 5 gets the JSON text of topupType
    // rather than the object.
    this.__insertionAdapterOfSavedChargeEntity = new EntityInsertionAdapter<SavedChargeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `savedCharge` (`id`,`mobileNo`,`mobileOperatorType`,`price`,`topupType`,`topupUniqueId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedChargeEntity value) {
        Converters.bind(stmt, 1, value.getId());
        Converters.bind(stmt, 2, value.getMobileNo());
        Converters.bind(stmt, 3, value.getMobileOperatorType());
        Converters.bind(stmt, 4, value.getPrice());
        Converters.bind(stmt, 5, Converters.toJson(value.getTopupType()));
        Converters.bind(stmt, 6, value.getTopupUniqueId());
      }
    };
    this.__preparedStmtOfDeleteByTopupUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM savedCharge WHERE topupUniqueId = ?";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM savedCharge";
      }
    };
  }

  @Override
  public void saveSavedCharges(final SavedChargeEntity savedChargeEntity) {
    // The insert is committed only if it returns; an exception skips setTransactionSuccessful, so
    // endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedChargeEntity.insert(savedChargeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTopupUniqueId(final String topupUniqueId) {
    execute(__preparedStmtOfDeleteByTopupUniqueId, topupUniqueId);
  }

  @Override
  public void nukeTable() {
    execute(__preparedStmtOfNukeTable);
  }

  /**
   * Binds args to slots 1 to n in varargs order and runs the statement in a transaction.
   * deleteByTopupUniqueId binds one value and nukeTable binds none. The row count from
   * executeUpdateDelete is discarded.
   */
  private void execute(SharedSQLiteStatement statement, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      Converters.bind(_stmt, i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even after a failure.
      statement.release(_stmt);
    }
  }

  @Override
  public boolean hasItem(final String mobileNo, final String mobileOperatorType, final Long price,
      final TopUpTypeEntity topupType) {
    // Four slots, one for each ? in the query, bound below in the same order as the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM savedCharge WHERE mobileNo = ?"
        + " AND mobileOperatorType = ? AND price = ? AND topupType = ?)", 4);
    Converters.bind(_statement, 1, mobileNo);
    Converters.bind(_statement, 2, mobileOperatorType);
    Converters.bind(_statement, 3, price);
    // The column holds JSON text, so this is plain text equality: it matches only if toJson gives
    // the identical string for this topupType as it did when the row was saved.
    Converters.bind(_statement, 4, Converters.toJson(topupType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // EXISTS gives one row holding 0 or 1; an empty cursor reads as false.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SavedChargeEntity> getAllSavedCharges() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM savedCharge", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name before the loop, so the column order in SELECT * does not
      // matter; a missing column throws.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _mobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
      final int _mobileOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOperatorType");
      final int _price = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _topupType = CursorUtil.getColumnIndexOrThrow(_cursor, "topupType");
      final int _topupUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "topupUniqueId");
      // An empty table gives an empty list.
      final List<SavedChargeEntity> _result = new ArrayList<SavedChargeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes every column except id, which setId fills afterwards; topupType is
        // parsed from its JSON text back into a TopUpTypeEntity.
        final SavedChargeEntity _item = new SavedChargeEntity(_cursor.getString(_mobileNo),
            _cursor.getString(_mobileOperatorType), Converters.getLong(_cursor, _price),
            Converters.<TopUpTypeEntity>fromJson(_cursor.getString(_topupType), TopUpTypeEntity.class),
            _cursor.getString(_topupUniqueId));
        _item.setId(Converters.getLong(_cursor, _id));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
