/*
 * Implements the Room database by hand: it opens the SQLite file through the configured
 * open-helper factory, creates or drops the eight cache tables from the parallel arrays below, and
 * lazily builds one DAO implementation per accessor. RoomOpenHelper drives the lifecycle. It calls
 * createAllTables on a fresh file and onOpen on every open, where the base class gets its database
 * handle and the invalidation tracker is wired to the same table names. Every DAO receives this
 * instance and runs its statements through these transaction methods, so all DAOs share one
 * connection and one invalidation tracker.
 */
package com.renlelin.data.cache.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renlelin.data.cache.dao.ach.SavedAchReasonDaoAccess;
import com.renlelin.data.cache.dao.ach.SavedAchReasonDaoAccess_Impl;
import com.renlelin.data.cache.dao.action.ActionDaoAccess;
import com.renlelin.data.cache.dao.action.ActionDaoAccess_Impl;
import com.renlelin.data.cache.dao.constant.ConstantDaoAccess;
import com.renlelin.data.cache.dao.constant.ConstantDaoAccess_Impl;
import com.renlelin.data.cache.dao.internetpackage.AvailableInternetPackageDao;
import com.renlelin.data.cache.dao.internetpackage.AvailableInternetPackageDao_Impl;
import com.renlelin.data.cache.dao.internetpackage.AvailableInternetPackageOperatorDaoAccess;
import com.renlelin.data.cache.dao.internetpackage.AvailableInternetPackageOperatorDaoAccess_Impl;
import com.renlelin.data.cache.dao.internetpackage.PurchasedDao;
import com.renlelin.data.cache.dao.internetpackage.PurchasedDao_Impl;
import com.renlelin.data.cache.dao.report.SavedBillDaoAccess;
import com.renlelin.data.cache.dao.report.SavedBillDaoAccess_Impl;
import com.renlelin.data.cache.dao.report.SavedChargeDaoAccess;
import com.renlelin.data.cache.dao.report.SavedChargeDaoAccess_Impl;

import java.util.HashMap;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Every table created below is named here, because dropAllTables, clearAllTables and the
   * invalidation tracker all iterate this array. A new table must be added here as well as in
   * CREATE_QUERIES, or it would survive clears and drops and stay unknown to the tracker.
   */
  private static final String[] TABLES = {"usefulAction", "packageEntity", "purchasedPackage",
      "availableInternetPackageOperator", "constant", "savedAchReason", "savedBill", "savedCharge"};

  /**
   * Column list shared by packageEntity and purchasedPackage, so both tables keep an identical
   * layout. PurchasedDao_Impl binds and reads exactly these thirteen columns in this order.
   */
  private static final String PACKAGE_COLUMNS = "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cost` INTEGER, "
      + "`costWithVat` INTEGER, `description` TEXT, `duration` INTEGER, `durationFa` TEXT, `operatorType` TEXT, "
      + "`packageId` TEXT, `packageType` TEXT, `title` TEXT, `mobileNo` TEXT, `mobileOperatorType` TEXT, `uniqueId` TEXT)";

  /**
   * IF NOT EXISTS leaves an existing table and its rows untouched. savedBill has no AUTOINCREMENT
   * id but a composite key of billId and billType, so a second row with the same pair conflicts
   * with the first. constant needs the caller to supply a non-null id.
   */
  private static final String[] CREATE_QUERIES = {
      "CREATE TABLE IF NOT EXISTS `usefulAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionId` INTEGER, "
          + "`description` TEXT, `countOfTransaction` INTEGER, `sourceType` TEXT)",
      "CREATE TABLE IF NOT EXISTS `packageEntity` " + PACKAGE_COLUMNS,
      "CREATE TABLE IF NOT EXISTS `purchasedPackage` " + PACKAGE_COLUMNS,
      "CREATE TABLE IF NOT EXISTS `availableInternetPackageOperator` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
          + "`operators` TEXT, `packageTypes` TEXT)",
      "CREATE TABLE IF NOT EXISTS `constant` (`id` INTEGER PRIMARY KEY NOT NULL, `key` TEXT, `keyName` TEXT, `value` TEXT)",
      "CREATE TABLE IF NOT EXISTS `savedAchReason` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `achReasonItemEntities` TEXT)",
      "CREATE TABLE IF NOT EXISTS `savedBill` (`id` INTEGER, `billId` TEXT, `billType` TEXT, "
          + "`creationDate` INTEGER, `title` TEXT, `userBillUniqueId` TEXT, PRIMARY KEY(`billId`, `billType`))",
      "CREATE TABLE IF NOT EXISTS `savedCharge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mobileNo` TEXT, "
          + "`mobileOperatorType` TEXT, `price` INTEGER, `topupType` TEXT, `topupUniqueId` TEXT)"};

  /**
   * Each DAO field is volatile so that the double-checked creation in its accessor publishes a
   * fully built instance to other threads.
   */
  private volatile ActionDaoAccess _actionDaoAccess;

  private volatile AvailableInternetPackageDao _availableInternetPackageDao;

  private volatile AvailableInternetPackageOperatorDaoAccess _availableInternetPackageOperatorDaoAccess;

  private volatile PurchasedDao _purchasedDao;

  private volatile ConstantDaoAccess _constantDaoAccess;

  private volatile SavedAchReasonDaoAccess _savedAchReasonDaoAccess;

  private volatile SavedBillDaoAccess _savedBillDaoAccess;

  private volatile SavedChargeDaoAccess _savedChargeDaoAccess;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 with the two identity hash strings that RoomOpenHelper stores and compares
    // on each open. Changing the CREATE statements needs a new version and hash, or existing files
    // keep their old tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No statement references another table, so the creation order carries no dependency.
        for (String _query : CREATE_QUERIES) {
          _db.execSQL(_query);
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this for a destructive migration: it drops each listed table, then lets
        // registered callbacks react. The callback list is guarded because it may be absent.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored in the base class before the invalidation tracker is initialised
        // and user callbacks run, so both see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation always reports success, so a table that differs from the entity classes is
        // not detected at open. Such a difference surfaces only when a DAO looks up a missing
        // column by name.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "enbank-cache-1", "enbank-cache-1");
    // Wraps the callback in a helper configuration using the file name from the builder. The
    // factory from that same configuration produces the helper Room uses for connections.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The tracker watches exactly
    // the TABLES names.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, since deleting every row and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if one DELETE
      // throws, none is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves committed pages into the main file
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so when this is called
      // within an outer transaction the file keeps its size.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ActionDaoAccess actionDaoAccess() {
    // Double-checked locking: once the DAO exists, the unsynchronised read is the fast path, and
    // the second check inside the lock stops two threads from each creating one. Every accessor
    // below repeats this, so each DAO is built at most once per database instance.
    if (_actionDaoAccess == null) {
      synchronized (this) {
        if (_actionDaoAccess == null) {
          _actionDaoAccess = new ActionDaoAccess_Impl(this);
        }
      }
    }
    return _actionDaoAccess;
  }

  @Override
  public AvailableInternetPackageDao availableInternetPackageDao() {
    if (_availableInternetPackageDao == null) {
      synchronized (this) {
        if (_availableInternetPackageDao == null) {
          _availableInternetPackageDao = new AvailableInternetPackageDao_Impl(this);
        }
      }
    }
    return _availableInternetPackageDao;
  }

  @Override
  public AvailableInternetPackageOperatorDaoAccess availableInternetPackageOperatorDaoAccess() {
    if (_availableInternetPackageOperatorDaoAccess == null) {
      synchronized (this) {
        if (_availableInternetPackageOperatorDaoAccess == null) {
          _availableInternetPackageOperatorDaoAccess = new AvailableInternetPackageOperatorDaoAccess_Impl(this);
        }
      }
    }
    return _availableInternetPackageOperatorDaoAccess;
  }

  @Override
  public PurchasedDao purchasedDao() {
    if (_purchasedDao == null) {
      synchronized (this) {
        if (_purchasedDao == null) {
          _purchasedDao = new PurchasedDao_Impl(this);
        }
      }
    }
    return _purchasedDao;
  }

  @Override
  public ConstantDaoAccess constantDaoAccess() {
    if (_constantDaoAccess == null) {
      synchronized (this) {
        if (_constantDaoAccess == null) {
          _constantDaoAccess = new ConstantDaoAccess_Impl(this);
        }
      }
    }
    return _constantDaoAccess;
  }

  @Override
  public SavedAchReasonDaoAccess savedAchReasonDaoAccess() {
    if (_savedAchReasonDaoAccess == null) {
      synchronized (this) {
        if (_savedAchReasonDaoAccess == null) {
          _savedAchReasonDaoAccess = new SavedAchReasonDaoAccess_Impl(this);
        }
      }
    }
    return _savedAchReasonDaoAccess;
  }

  @Override
  public SavedBillDaoAccess savedBillDaoAccess() {
    if (_savedBillDaoAccess == null) {
      synchronized (this) {
        if (_savedBillDaoAccess == null) {
          _savedBillDaoAccess = new SavedBillDaoAccess_Impl(this);
        }
      }
    }
    return _savedBillDaoAccess;
  }

  @Override
  public SavedChargeDaoAccess savedChargeDaoAccess() {
    if (_savedChargeDaoAccess == null) {
      synchronized (this) {
        if (_savedChargeDaoAccess == null) {
          _savedChargeDaoAccess = new SavedChargeDaoAccess_Impl(this);
        }
      }
    }
    return _savedChargeDaoAccess;
  }
}
