/*
 * Implements NPFPutvlDao on a Room database, building its insert adapter and delete statement once
 * in the constructor and reusing them. insert writes through an insert-or-replace statement,
 * delete removes a row by uid, and findAll reads every row ordered by uid. Each of insert and
 * delete runs in its own transaction, which is always ended in a finally block.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinoren.sfs.tenant.common.database.entity.NPFPutvlEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NPFPutvlDao_Impl implements NPFPutvlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NPFPutvlEntity> __insertionAdapterOfNPFPutvlEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NPFPutvlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNPFPutvlEntity = new EntityInsertionAdapter<NPFPutvlEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, so an entity with uid 0 goes in without a fixed
        // key. OR REPLACE makes a row that collides on a unique key overwrite the old one instead
        // of failing.
        return "INSERT OR REPLACE INTO `NPFPutvlEntity` (`uid`,`c`,`p`,`k`,`key`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NPFPutvlEntity value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.c);
        stmt.bindLong(3, value.p);
        stmt.bindLong(4, value.k);
        // A null key is bound as SQL NULL because bindString does not accept null.
        if (value.key == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.key);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from NPFPutvlEntity where uid = ?";
      }
    };
  }

  @Override
  public void insert(NPFPutvlEntity historyData) {
    // The transaction is marked successful only after the insert returns. If the insert throws,
    // endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNPFPutvlEntity.insert(historyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int uid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired, bound and then released in finally so later delete calls
    // can reuse it. A uid that matches no row deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<NPFPutvlEntity> findAll() {
    final String _sql = "select * from NPFPutvlEntity order by uid asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query object are both freed in finally, even if a column lookup
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once. If any of these columns is missing, the call
      // throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
      final int _cursorIndexOfK = CursorUtil.getColumnIndexOrThrow(_cursor, "k");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // The list is presized from the row count. An empty table gives an empty list, not null.
      final List<NPFPutvlEntity> _result = new ArrayList<NPFPutvlEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NPFPutvlEntity _item;
        _item = new NPFPutvlEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.c = _cursor.getInt(_cursorIndexOfC);
        _item.p = _cursor.getLong(_cursorIndexOfP);
        _item.k = _cursor.getLong(_cursorIndexOfK);
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
