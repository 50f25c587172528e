/*
 * Implements ActionDaoAccess over a RoomDatabase and wraps each operation in a Completable or
 * Single, so the database is not touched until subscription. Inserts go through an
 * EntityInsertionAdapter whose statement binds each UsefulActionEntity field to a column. The wipe
 * reuses one SharedSQLiteStatement. Both inserts and the wipe run inside a transaction that is
 * ended in finally. Reads map cursor columns back onto new UsefulActionEntity objects by column
 * name.
 */
package com.renlelin.data.cache.dao.action;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelin.data.entity.action.UsefulActionEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActionDaoAccess_Impl implements ActionDaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UsefulActionEntity> __insertionAdapterOfUsefulActionEntity;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ActionDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsefulActionEntity = new EntityInsertionAdapter<UsefulActionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL; any other id is stored as given, and with OR
        // REPLACE a row with the same key is replaced.
        return "INSERT OR REPLACE INTO `usefulAction` (`id`,`actionId`,`description`,`countOfTransaction`,`sourceType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsefulActionEntity value) {
        // Bind indexes are 1-based and match the column order in the query; id is bound without a
        // null check, while each boxed field is bound as NULL when null.
        stmt.bindLong(1, value.getId());
        if (value.getActionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getActionId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getCountOfTransaction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCountOfTransaction());
        }
        if (value.getSourceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceType());
        }
      }
    };
    // One compiled delete statement is kept and handed out through acquire and release.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from usefulAction";
        return _query;
      }
    };
  }

  @Override
  public Completable insertUsefulActions(final List<UsefulActionEntity> usefulActionEntities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction, so a failure partway rolls back every row;
        // endTransaction commits only if setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUsefulActionEntity.insert(usefulActionEntities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable nukeTable() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is given back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<UsefulActionEntity>> getUsefulActions() {
    final String _sql = "select * from usefulAction order by id asc";
    // The query object is acquired when this method is called, not on subscription, and is
    // returned only through the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<UsefulActionEntity>>() {
      @Override
      public List<UsefulActionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name once per query, and a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCountOfTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfTransaction");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          // The list is sized to the row count and is empty, not null, when the table has no rows.
          final List<UsefulActionEntity> _result = new ArrayList<UsefulActionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsefulActionEntity _item;
            _item = new UsefulActionEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmpActionId;
            // Long columns are checked for NULL first because getLong cannot yield null; string
            // columns go straight through getString.
            if (_cursor.isNull(_cursorIndexOfActionId)) {
              _tmpActionId = null;
            } else {
              _tmpActionId = _cursor.getLong(_cursorIndexOfActionId);
            }
            _item.setActionId(_tmpActionId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Long _tmpCountOfTransaction;
            if (_cursor.isNull(_cursorIndexOfCountOfTransaction)) {
              _tmpCountOfTransaction = null;
            } else {
              _tmpCountOfTransaction = _cursor.getLong(_cursorIndexOfCountOfTransaction);
            }
            _item.setCountOfTransaction(_tmpCountOfTransaction);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            _item.setSourceType(_tmpSourceType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      // Runs only when the callable is garbage-collected, so the query is released late, and it is
      // released even if the Single was never subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
