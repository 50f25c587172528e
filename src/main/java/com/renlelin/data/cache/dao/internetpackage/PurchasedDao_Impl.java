/*
 * Implements PurchasedDao over the thirteen-column purchasedPackage table. Saving binds every
 * field of a PurchasePackage in column order inside a transaction. Both deletes go through one
 * private helper that binds positional arguments to a shared statement and runs it in a
 * transaction. hasItem reads the single EXISTS value, and getAll maps each row back with setters,
 * keeping numeric NULLs as null.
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

import com.renlelin.data.cache.base.Converters;
import com.renlelin.data.entity.pack.PurchasePackage;

import java.util.ArrayList;
import java.util.List;

public final class PurchasedDao_Impl implements PurchasedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchasePackage> __insertionAdapterOfPurchasePackage;

  /**
   * Compiled once per DAO and reused; the helper acquires and releases it around each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBillUniqueId;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public PurchasedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasePackage = new EntityInsertionAdapter<PurchasePackage>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions below: position n must be the n-th
        // column. Adding a column means changing the list, the placeholders and the binds
        // together.
        return "INSERT OR REPLACE INTO `purchasedPackage` (`id`,`cost`,`costWithVat`,`description`,`duration`,`durationFa`,`operatorType`,`packageId`,`packageType`,`title`,`mobileNo`,`mobileOperatorType`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasePackage value) {
        // A null id binds NULL and SQLite assigns the next AUTOINCREMENT id, while a known id
        // replaces that row. Any null field binds NULL, Number fields bind as long, and everything
        // else binds as text.
        Converters.bind(stmt, 1, value.getId());
        Converters.bind(stmt, 2, value.getCost());
        Converters.bind(stmt, 3, value.getCostWithVat());
        Converters.bind(stmt, 4, value.getDescription());
        Converters.bind(stmt, 5, value.getDuration());
        Converters.bind(stmt, 6, value.getDurationFa());
        Converters.bind(stmt, 7, value.getOperatorType());
        Converters.bind(stmt, 8, value.getPackageId());
        Converters.bind(stmt, 9, value.getPackageType());
        Converters.bind(stmt, 10, value.getTitle());
        Converters.bind(stmt, 11, value.getMobileNo());
        Converters.bind(stmt, 12, value.getMobileOperatorType());
        Converters.bind(stmt, 13, value.getUniqueId());
      }
    };
    this.__preparedStmtOfDeleteByBillUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM purchasedPackage WHERE uniqueId = ?";
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM purchasedPackage";
      }
    };
  }

  @Override
  public void savePurchasedPackage(final PurchasePackage purchasePackage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchasePackage.insert(purchasePackage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBillUniqueId(final String uniqueId) {
    // A null uniqueId binds NULL, and uniqueId = NULL matches no row in SQL, so nothing is
    // deleted.
    execute(__preparedStmtOfDeleteByBillUniqueId, uniqueId);
  }

  @Override
  public void nukeTable() {
    // With no arguments the helper binds nothing and clears the whole table.
    execute(__preparedStmtOfNukeTable);
  }

  /**
   * Shared by both deletes: arguments bind to placeholders in order, and the statement runs in its
   * own transaction. Release in finally returns the statement for reuse even on failure.
   */
  private void execute(SharedSQLiteStatement statement, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // SQLite bind positions start at 1, so args[0] goes to position 1. With one argument, the
    // single placeholder of the uniqueId delete receives it.
    for (int i = 0; i < args.length; i++) {
      Converters.bind(_stmt, i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public boolean hasItem(final String packageId) {
    // EXISTS always yields one row holding 0 or 1, so no column mapping is needed. For example, a
    // stored row whose packageId equals the argument gives 1, and the method returns true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT 1 FROM purchasedPackage WHERE packageId = ?)", 1);
    // A null packageId binds NULL, and packageId = NULL is never true, so the result is false.
    Converters.bind(_statement, 1, packageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst guards against an empty cursor, and any nonzero value counts as present.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PurchasePackage> getAll() {
    // Column indexes are resolved by name once, before the loop, and a missing column throws
    // instead of reading the wrong one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM purchasedPackage", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _costWithVat = CursorUtil.getColumnIndexOrThrow(_cursor, "costWithVat");
      final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _duration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _durationFa = CursorUtil.getColumnIndexOrThrow(_cursor, "durationFa");
      final int _operatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorType");
      final int _packageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _packageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _mobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
      final int _mobileOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOperatorType");
      final int _uniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      // An empty table gives an empty list.
      final List<PurchasePackage> _result = new ArrayList<PurchasePackage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PurchasePackage _item = new PurchasePackage();
        // Numeric columns are read through Converters.getLong, so a NULL comes back as null rather
        // than 0; getString already returns null for NULL text.
        _item.setId(Converters.getLong(_cursor, _id));
        _item.setCost(Converters.getLong(_cursor, _cost));
        _item.setCostWithVat(Converters.getLong(_cursor, _costWithVat));
        _item.setDescription(_cursor.getString(_description));
        _item.setDuration(Converters.getLong(_cursor, _duration));
        _item.setDurationFa(_cursor.getString(_durationFa));
        _item.setOperatorType(_cursor.getString(_operatorType));
        _item.setPackageId(_cursor.getString(_packageId));
        _item.setPackageType(_cursor.getString(_packageType));
        _item.setTitle(_cursor.getString(_title));
        _item.setMobileNo(_cursor.getString(_mobileNo));
        _item.setMobileOperatorType(_cursor.getString(_mobileOperatorType));
        _item.setUniqueId(_cursor.getString(_uniqueId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
