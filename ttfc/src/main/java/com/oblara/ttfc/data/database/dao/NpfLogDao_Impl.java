/*
 * Keeps tb_npf_log rows through one insertion adapter, one shared DELETE-by-uid statement and a
 * full-table SELECT. insert and delete each wrap their write in a transaction on the given
 * database. findAll loads every row into a new list, and a caller can pass each row's uid to
 * delete to remove rows one at a time.
 */
package com.oblara.ttfc.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblara.ttfc.data.database.entity.NPFLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of NpfLogDao (tb_npf_log), in the form Room 2.6 generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NpfLogDao_Impl implements NpfLogDao {
  private final RoomDatabase __db;

  // INSERT OR ABORT: a constraint clash makes insert throw instead of overwriting a row.
  private final EntityInsertionAdapter<NPFLogEntity> __insertionAdapterOfNPFLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NpfLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNPFLogEntity = new EntityInsertionAdapter<NPFLogEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) inserts a uid of 0 as NULL and any other uid as given. For example, uid 0
        // is stored as NULL for the database to fill, while uid 5 is written as 5.
        return "INSERT OR ABORT INTO `tb_npf_log` (`uid`,`c`,`p`,`k`,`key`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NPFLogEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getC());
        statement.bindLong(3, entity.getP());
        statement.bindLong(4, entity.getK());
        statement.bindString(5, entity.getKey());
      }
    };
    // A single compiled DELETE reused by every delete call, handed out through acquire/release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tb_npf_log WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NPFLogEntity npfLogEntity) {
    // A blocking write, so it refuses to run inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNPFLogEntity.insert(npfLogEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int targetUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens. The outer finally releases the statement even if the
    // delete throws.
    _stmt.bindLong(_argIndex, targetUid);
    try {
      __db.beginTransaction();
      try {
        // An unknown uid deletes nothing, and that is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<NPFLogEntity> findAll() {
    final String _sql = "select * from tb_npf_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with an uncopied cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
      final int _cursorIndexOfK = CursorUtil.getColumnIndexOrThrow(_cursor, "k");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // Sized to the row count. An empty table gives an empty list, never null, and the query has
      // no ORDER BY, so rows come in no set order.
      final List<NPFLogEntity> _result = new ArrayList<NPFLogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NPFLogEntity _item;
        _item = new NPFLogEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setC(_cursor.getInt(_cursorIndexOfC));
        // p and k are read with getLong while uid and c use getInt, so p and k keep values beyond
        // int range.
        _item.setP(_cursor.getLong(_cursorIndexOfP));
        _item.setK(_cursor.getLong(_cursorIndexOfK));
        _item.setKey(_cursor.getString(_cursorIndexOfKey));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed whatever happens while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
