/*
 * Stores and reads content viewing history rows for RegistContentsViewingHistoryDao in the same
 * way as the NPFPutvl implementation. The constructor builds one insert-or-replace adapter and one
 * shared delete statement. Each write runs in its own transaction, and findAll maps every row, in
 * ascending uid order, into a new entity. Each entity holds a content id, a composed content id, a
 * content kind, a download value and a viewing date-time.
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

import com.brinoren.sfs.tenant.common.database.entity.RegistContentsViewingHistoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistContentsViewingHistoryDao_Impl implements RegistContentsViewingHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RegistContentsViewingHistoryEntity> __insertionAdapterOfRegistContentsViewingHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RegistContentsViewingHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegistContentsViewingHistoryEntity = new EntityInsertionAdapter<RegistContentsViewingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), an entity with uid 0 is written with a NULL uid. OR REPLACE
        // overwrites any row whose unique key collides instead of failing.
        return "INSERT OR REPLACE INTO `RegistContentsViewingHistoryEntity` (`uid`,`contents_id`,`composed_contents_id`,`contents_kind`,`download`,`viewing_datetime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistContentsViewingHistoryEntity value) {
        // All six columns are bound with bindLong, so none of them takes the null branch used for
        // string columns.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.contents_id);
        stmt.bindLong(3, value.composed_contents_id);
        stmt.bindLong(4, value.contents_kind);
        stmt.bindLong(5, value.download);
        stmt.bindLong(6, value.viewing_datetime);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from RegistContentsViewingHistoryEntity where uid = ?";
      }
    };
  }

  @Override
  public void insert(RegistContentsViewingHistoryEntity historyData) {
    // The row is committed only if the adapter returns normally; otherwise endTransaction in
    // finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegistContentsViewingHistoryEntity.insert(historyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int uid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound to the uid, executed inside a transaction and released in
    // finally for reuse. A uid with no matching row deletes nothing.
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
  public List<RegistContentsViewingHistoryEntity> findAll() {
    // Rows come back in ascending uid order, and the cursor and query object are closed in
    // finally.
    final String _sql = "select * from RegistContentsViewingHistoryEntity order by uid asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsKind = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_kind");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfViewingDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_datetime");
      final List<RegistContentsViewingHistoryEntity> _result = new ArrayList<RegistContentsViewingHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RegistContentsViewingHistoryEntity _item;
        _item = new RegistContentsViewingHistoryEntity();
        // viewing_datetime is the only column read with getLong; all the others are read with
        // getInt.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _item.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _item.contents_kind = _cursor.getInt(_cursorIndexOfContentsKind);
        _item.download = _cursor.getInt(_cursorIndexOfDownload);
        _item.viewing_datetime = _cursor.getLong(_cursorIndexOfViewingDatetime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
