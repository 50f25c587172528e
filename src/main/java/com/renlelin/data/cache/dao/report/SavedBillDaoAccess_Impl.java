/*
 * Runs SavedBillDaoAccess against a RoomDatabase. Each statement is built once in the constructor
 * and reused. Writes run inside a transaction that commits only if the statement finishes without
 * throwing. Reads walk a cursor that is closed and released in a finally block, and Converters
 * does all parameter binding and long reads.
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
import com.renlelin.data.entity.bill.SavedBillEntity;

import java.util.ArrayList;
import java.util.List;

public final class SavedBillDaoAccess_Impl implements SavedBillDaoAccess {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE for one entity; parameter slots 1 to 6 follow the
   * column list in createQuery.
   */
  private final EntityInsertionAdapter<SavedBillEntity> __insertionAdapterOfSavedBillEntity;

  /**
   * SharedSQLiteStatement compiles its query once and reuses that compiled statement when it is
   * free, so the three write queries are not prepared again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBillUniqueId;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SavedBillDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedBillEntity = new EntityInsertionAdapter<SavedBillEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `savedBill` (`id`,`billId`,`billType`,`creationDate`,`title`,`userBillUniqueId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedBillEntity value) {
        // Bind order must match the column order in createQuery; swapping two binds would store
        // values in the wrong columns.
        Converters.bind(stmt, 1, value.getId());
        Converters.bind(stmt, 2, value.getBillId());
        Converters.bind(stmt, 3, value.getBillType());
        Converters.bind(stmt, 4, value.getCreationDate());
        Converters.bind(stmt, 5, value.getTitle());
        Converters.bind(stmt, 6, value.getUserBillUniqueId());
      }
    };
    this.__preparedStmtOfDeleteByBillUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM savedBill WHERE userBillUniqueId = ?";
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE savedBill SET title = ? WHERE billId = ?";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM savedBill";
      }
    };
  }

  @Override
  public void saveSavedBill(final SavedBillEntity savedBillEntity) {
    // The insert is committed only if setTransactionSuccessful is reached; an exception in insert
    // skips it, so endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedBillEntity.insert(savedBillEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBillUniqueId(final String billUniqueId) {
    execute(__preparedStmtOfDeleteByBillUniqueId, billUniqueId);
  }

  @Override
  public void update(final String title, final String billId) {
    // Argument order matters: title fills the first ? and billId the second, matching SET title =
    // ? WHERE billId = ?.
    execute(__preparedStmtOfUpdate, title, billId);
  }

  @Override
  public void nukeTable() {
    execute(__preparedStmtOfNukeTable);
  }

  /**
   * Shared path for the three write queries. It binds args to 1-based slots in varargs order, so
   * update("Home", "42") puts "Home" in slot 1 and "42" in slot 2; nukeTable passes nothing, so
   * nothing is bound.
   */
  private void execute(SharedSQLiteStatement statement, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      Converters.bind(_stmt, i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      // The affected-row count returned here is dropped, so callers cannot tell zero matches from
      // a change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the statement back even after a failure, so the next call can
      // reuse it.
      statement.release(_stmt);
    }
  }

  @Override
  public boolean hasItem(final String billType, final String billId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT 1 FROM savedBill WHERE billType = ? AND billId = ?)", 2);
    Converters.bind(_statement, 1, billType);
    Converters.bind(_statement, 2, billId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // EXISTS yields one row holding 0 or 1; the moveToFirst check makes an empty cursor read as
      // false instead of failing on getInt.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SavedBillEntity> getAllSavedBill() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM savedBill", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop, so the column order of SELECT * does
      // not matter; a missing column throws here.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _billId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
      final int _billType = CursorUtil.getColumnIndexOrThrow(_cursor, "billType");
      final int _creationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _userBillUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "userBillUniqueId");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<SavedBillEntity> _result = new ArrayList<SavedBillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow SavedBillEntity's all-args constructor order: id, billId, billType,
        // creationDate, title, userBillUniqueId.
        _result.add(new SavedBillEntity(Converters.getLong(_cursor, _id), _cursor.getString(_billId),
            _cursor.getString(_billType), Converters.getLong(_cursor, _creationDate), _cursor.getString(_title),
            _cursor.getString(_userBillUniqueId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
