/*
 * Implements the package DAO on top of a RoomDatabase for the packageEntity table. The constructor
 * builds reusable statement helpers bound to the same database, and savePackageEntity and
 * nukeTable run through them inside a transaction. The getters take a pooled query, bind any
 * string arguments in parameter order, read the cursor into new PackageEntity objects, and release
 * the cursor and query in finally blocks. Column names are resolved to indices once per query, so
 * the mapping depends on the column names and not on their order in the table.
 */
package com.renlelin.data.cache.dao.internetpackage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelin.data.entity.pack.PackageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the database and its write helpers as final fields set once in the constructor, so
 * repeated save and wipe calls reuse the same statement objects rather than building them anew.
 */
public final class AvailableInternetPackageDao_Impl implements AvailableInternetPackageDao {
  /**
   * Shared by every method: writes open and end transactions on it, and reads hand it to
   * DBUtil.query together with the pooled statement.
   */
  private final RoomDatabase __db;

  /**
   * Turns a PackageEntity into the 13 parameters of the INSERT OR REPLACE defined in the
   * constructor; savePackageEntity feeds it the whole list.
   */
  private final EntityInsertionAdapter<PackageEntity> __insertionAdapterOfPackageEntity;

  private final EntityDeletionOrUpdateAdapter<PackageEntity> __deletionAdapterOfPackageEntity;

  private final EntityDeletionOrUpdateAdapter<PackageEntity> __updateAdapterOfPackageEntity;

  /**
   * Holds one compiled DELETE that nukeTable acquires before each run and releases after it,
   * letting later calls reuse it instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Every helper receives the same __db, so their statements run on the database this DAO was
   * created with.
   */
  public AvailableInternetPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageEntity = new EntityInsertionAdapter<PackageEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the parameter numbers used by bind: id is 1, cost 2, costWithVat
        // 3 and so on up to uniqueId at 13. OR REPLACE makes SQLite delete a row that clashes on a
        // primary or unique key and write the new one, which is what the interface's REPLACE
        // strategy asks for.
        return "INSERT OR REPLACE INTO `packageEntity` (`id`,`cost`,`costWithVat`,`description`,`duration`,`durationFa`,`operatorType`,`packageId`,`packageType`,`title`,`mobileNo`,`mobileOperatorType`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getCost() == null) {
          stmt.bindNull(2);
        } else {
          // Example: cost 5000 binds the long 5000 at index 2; if costWithVat is null, index 3
          // gets NULL instead of 0.
          stmt.bindLong(2, value.getCost());
        }

        if (value.getCostWithVat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCostWithVat());
        }

        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }

        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }

        if (value.getDurationFa() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDurationFa());
        }

        if (value.getOperatorType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOperatorType());
        }

        if (value.getPackageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageId());
        }

        if (value.getPackageType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPackageType());
        }

        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }

        if (value.getMobileNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobileNo());
        }

        if (value.getMobileOperatorType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobileOperatorType());
        }

        if (value.getUniqueId() == null) {
          stmt.bindNull(13);
        } else {
          // uniqueId is the last of the 13 placeholders; adding a column means extending both the
          // column list and this sequence with matching numbers.
          stmt.bindString(13, value.getUniqueId());
        }
      }
    };
    this.__deletionAdapterOfPackageEntity = new EntityDeletionOrUpdateAdapter<PackageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `packageEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPackageEntity = new EntityDeletionOrUpdateAdapter<PackageEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `packageEntity` SET `id` = ?,`cost` = ?,`costWithVat` = ?,`description` = ?,`duration` = ?,`durationFa` = ?,`operatorType` = ?,`packageId` = ?,`packageType` = ?,`title` = ?,`mobileNo` = ?,`mobileOperatorType` = ?,`uniqueId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getCost() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCost());
        }

        if (value.getCostWithVat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCostWithVat());
        }

        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }

        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }

        if (value.getDurationFa() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDurationFa());
        }

        if (value.getOperatorType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOperatorType());
        }

        if (value.getPackageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageId());
        }

        if (value.getPackageType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPackageType());
        }

        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }

        if (value.getMobileNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMobileNo());
        }

        if (value.getMobileOperatorType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobileOperatorType());
        }

        if (value.getUniqueId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUniqueId());
        }

        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    // Its SQL has no WHERE clause, so executing it empties the whole table.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packageEntity";
        return _query;
      }
    };
  }

  @Override
  public void savePackageEntity(List<PackageEntity> packageEntity) {
    // Room's guard that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction, so either all rows are written or, on an
    // exception, none are; it also avoids a separate commit per row.
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per list element; an empty list writes nothing but
      // still commits an empty transaction.
      __insertionAdapterOfPackageEntity.insert(packageEntity);
      // Only reached when every insert succeeded; if insert throws, this is skipped and
      // endTransaction below rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE before the transaction starts; it is handed back in the
    // finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored, so an already empty table is not treated
      // differently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even when the delete throws, so a failure does not keep the shared statement from
      // later calls.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public List<PackageEntity> getAllPackageEntity() {
    final String _sql = "select * from packageEntity";
    // Takes a query object with zero arguments from Room's pool; it must be released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory and null means no cancellation signal, so
    // the cursor reads from the database and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; if any of the 13 names is
      // missing from the result, this throws instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCostWithVat = CursorUtil.getColumnIndexOrThrow(_cursor, "costWithVat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationFa = CursorUtil.getColumnIndexOrThrow(_cursor, "durationFa");
      final int _cursorIndexOfOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorType");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
      final int _cursorIndexOfMobileOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOperatorType");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      // Sized from the row count, so the list never grows while rows are added; zero rows yield an
      // empty list, not null.
      final List<PackageEntity> _result = new ArrayList<PackageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageEntity _item;
        _item = new PackageEntity();
        final Long _tmpId;
        // Cursor.getLong returns 0 for a NULL column, so the null test is what keeps an absent id
        // as null rather than turning it into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCost;
        // Same guard for cost: a stored NULL price stays null, so callers can tell it apart from a
        // real 0.
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        }
        _item.setCost(_tmpCost);
        final Long _tmpCostWithVat;
        if (_cursor.isNull(_cursorIndexOfCostWithVat)) {
          _tmpCostWithVat = null;
        } else {
          _tmpCostWithVat = _cursor.getLong(_cursorIndexOfCostWithVat);
        }
        _item.setCostWithVat(_tmpCostWithVat);
        // getString already returns null for a NULL column, so text fields are copied without a
        // separate test.
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Long _tmpDuration;
        // duration is read the same way; only the four numeric columns need this test.
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        _item.setDurationFa(_cursor.getString(_cursorIndexOfDurationFa));
        _item.setOperatorType(_cursor.getString(_cursorIndexOfOperatorType));
        _item.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
        _item.setPackageType(_cursor.getString(_cursorIndexOfPackageType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _item.setMobileOperatorType(_cursor.getString(_cursorIndexOfMobileOperatorType));
        _item.setUniqueId(_cursor.getString(_cursorIndexOfUniqueId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exceptions, so the cursor is closed and the pooled query
      // returned even if mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PackageEntity> getPackageByQuery(String operatorType, String packageType) {
    // Equality against a bound parameter: a null argument binds SQL NULL. Because column = NULL is
    // never true, such a call returns an empty list rather than rows with a null operatorType.
    final String _sql = "SELECT * FROM packageEntity WHERE operatorType  =? AND packageType  =?";
    // The 2 declares how many placeholders the query holds; it must match the number of ? in the
    // SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are numbered from 1: operatorType fills the first ?, packageType the second.
    int _argIndex = 1;
    if (operatorType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operatorType);
    }
    _argIndex = 2;
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    __db.assertNotSuspendingTransaction();
    // Both values are bound before execution; a call with X and Y matches only rows whose
    // operatorType is exactly X and whose packageType is exactly Y.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row mapping below repeats getAllPackageEntity column for column; a change to
      // PackageEntity's columns has to be made in every copy.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCostWithVat = CursorUtil.getColumnIndexOrThrow(_cursor, "costWithVat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationFa = CursorUtil.getColumnIndexOrThrow(_cursor, "durationFa");
      final int _cursorIndexOfOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorType");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
      final int _cursorIndexOfMobileOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOperatorType");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final List<PackageEntity> _result = new ArrayList<PackageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageEntity _item;
        _item = new PackageEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        }
        _item.setCost(_tmpCost);
        final Long _tmpCostWithVat;
        if (_cursor.isNull(_cursorIndexOfCostWithVat)) {
          _tmpCostWithVat = null;
        } else {
          _tmpCostWithVat = _cursor.getLong(_cursorIndexOfCostWithVat);
        }
        _item.setCostWithVat(_tmpCostWithVat);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        _item.setDurationFa(_cursor.getString(_cursorIndexOfDurationFa));
        _item.setOperatorType(_cursor.getString(_cursorIndexOfOperatorType));
        _item.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
        _item.setPackageType(_cursor.getString(_cursorIndexOfPackageType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _item.setMobileOperatorType(_cursor.getString(_cursorIndexOfMobileOperatorType));
        _item.setUniqueId(_cursor.getString(_cursorIndexOfUniqueId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the two-argument query object to Room's pool; the statement must not be used after
      // this.
      _statement.release();
    }
  }

  @Override
  public List<PackageEntity> getPackageByQuery(String operatorType, String packageType,
      String durationFa) {
    // Adds durationFa as a third exact-match condition, so its results are a subset of the
    // two-argument lookup with the same operatorType and packageType.
    final String _sql = "SELECT * FROM packageEntity WHERE operatorType  =? AND packageType  =? AND durationFa  =? ";
    // Three placeholders, bound in the order operatorType, packageType, durationFa at positions 1
    // to 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (operatorType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operatorType);
    }
    _argIndex = 2;
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    _argIndex = 3;
    // As with the other arguments, a null durationFa matches nothing, because NULL never equals a
    // column value.
    if (durationFa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, durationFa);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCostWithVat = CursorUtil.getColumnIndexOrThrow(_cursor, "costWithVat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationFa = CursorUtil.getColumnIndexOrThrow(_cursor, "durationFa");
      final int _cursorIndexOfOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorType");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
      final int _cursorIndexOfMobileOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOperatorType");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      // An unmatched combination yields getCount 0 and an empty list.
      final List<PackageEntity> _result = new ArrayList<PackageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageEntity _item;
        _item = new PackageEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        }
        _item.setCost(_tmpCost);
        final Long _tmpCostWithVat;
        if (_cursor.isNull(_cursorIndexOfCostWithVat)) {
          _tmpCostWithVat = null;
        } else {
          _tmpCostWithVat = _cursor.getLong(_cursorIndexOfCostWithVat);
        }
        _item.setCostWithVat(_tmpCostWithVat);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        _item.setDurationFa(_cursor.getString(_cursorIndexOfDurationFa));
        _item.setOperatorType(_cursor.getString(_cursorIndexOfOperatorType));
        _item.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
        _item.setPackageType(_cursor.getString(_cursorIndexOfPackageType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _item.setMobileOperatorType(_cursor.getString(_cursorIndexOfMobileOperatorType));
        _item.setUniqueId(_cursor.getString(_cursorIndexOfUniqueId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here happens whether or not the loop finished, as in the other
      // getters.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PackageEntity> getPackageByQuery(String operatorType, String packageType,
      String durationFa, String title) {
    // Narrowest lookup: all four columns must match exactly, so only rows sharing this operator,
    // type, duration and title come back. Title comparison uses SQLite's default case-sensitive
    // equality.
    final String _sql = "SELECT * FROM packageEntity WHERE operatorType  =? AND packageType  =? AND durationFa  =? AND title  =? ";
    // Four placeholders; argument positions 1 to 4 follow the parameter order of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (operatorType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operatorType);
    }
    _argIndex = 2;
    if (packageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageType);
    }
    _argIndex = 3;
    if (durationFa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, durationFa);
    }
    _argIndex = 4;
    // A null title binds NULL and therefore returns no rows even when the other three values
    // match.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCostWithVat = CursorUtil.getColumnIndexOrThrow(_cursor, "costWithVat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationFa = CursorUtil.getColumnIndexOrThrow(_cursor, "durationFa");
      final int _cursorIndexOfOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorType");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
      final int _cursorIndexOfMobileOperatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileOperatorType");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final List<PackageEntity> _result = new ArrayList<PackageEntity>(_cursor.getCount());
      // Each matching row becomes a new PackageEntity filled through its setters, with numeric
      // columns kept null when the stored value is NULL.
      while(_cursor.moveToNext()) {
        final PackageEntity _item;
        _item = new PackageEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCost;
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _tmpCost = null;
        } else {
          _tmpCost = _cursor.getLong(_cursorIndexOfCost);
        }
        _item.setCost(_tmpCost);
        final Long _tmpCostWithVat;
        if (_cursor.isNull(_cursorIndexOfCostWithVat)) {
          _tmpCostWithVat = null;
        } else {
          _tmpCostWithVat = _cursor.getLong(_cursorIndexOfCostWithVat);
        }
        _item.setCostWithVat(_tmpCostWithVat);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        _item.setDurationFa(_cursor.getString(_cursorIndexOfDurationFa));
        _item.setOperatorType(_cursor.getString(_cursorIndexOfOperatorType));
        _item.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
        _item.setPackageType(_cursor.getString(_cursorIndexOfPackageType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        // mobileNo and mobileOperatorType are returned as read; no lookup in this DAO filters on
        // them.
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _item.setMobileOperatorType(_cursor.getString(_cursorIndexOfMobileOperatorType));
        _item.setUniqueId(_cursor.getString(_cursorIndexOfUniqueId));
        _result.add(_item);
      }
      // The caller owns the returned list; the finally block has closed the cursor it came from
      // before the caller receives it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
