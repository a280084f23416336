/*
 * Stores VodDownloadAllEntity rows keyed by composed_contents_id, each holding two download counts
 * and a creation date, and supports insert, update, delete and lookup by that id. Insert and
 * update go through adapters built in the constructor, and delete goes through a shared statement.
 * Each write runs in its own transaction and rolls back if the statement throws.
 * findByComposedContentsId maps at most the first matching row and returns null when there is
 * none.
 */
package com.brinoren.sfs.tenant.common.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinoren.sfs.tenant.common.database.entity.VodDownloadAllEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDownloadAllDao_Impl implements VodDownloadAllDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VodDownloadAllEntity> __insertionAdapterOfVodDownloadAllEntity;

  private final EntityDeletionOrUpdateAdapter<VodDownloadAllEntity> __updateAdapterOfVodDownloadAllEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VodDownloadAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodDownloadAllEntity = new EntityInsertionAdapter<VodDownloadAllEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the tracking log insert there is no nullif, so an id of 0 is stored as 0; a
        // conflicting id replaces the existing row.
        return "INSERT OR REPLACE INTO `VodDownloadAllEntity` (`composed_contents_id`,`finish_download_count`,`all_download_count`,`create_date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodDownloadAllEntity value) {
        // The two counts are bound as longs and cannot be null; only create_date may need
        // bindNull.
        stmt.bindLong(1, value.composed_contents_id);
        stmt.bindLong(2, value.finish_download_count);
        stmt.bindLong(3, value.all_download_count);
        if (value.create_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.create_date);
        }
      }
    };
    this.__updateAdapterOfVodDownloadAllEntity = new EntityDeletionOrUpdateAdapter<VodDownloadAllEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including the key, but the WHERE uses the same id, so the key
        // cannot change through this adapter; OR ABORT turns a constraint violation into an
        // exception.
        return "UPDATE OR ABORT `VodDownloadAllEntity` SET `composed_contents_id` = ?,`finish_download_count` = ?,`all_download_count` = ?,`create_date` = ? WHERE `composed_contents_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodDownloadAllEntity value) {
        stmt.bindLong(1, value.composed_contents_id);
        stmt.bindLong(2, value.finish_download_count);
        stmt.bindLong(3, value.all_download_count);
        if (value.create_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.create_date);
        }
        // Placeholder 5 selects the row and comes from the same field as placeholder 1; if no row
        // has that id, nothing is changed.
        stmt.bindLong(5, value.composed_contents_id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from VodDownloadAllEntity where composed_contents_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VodDownloadAllEntity vodDownloadAllEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVodDownloadAllEntity.insert(vodDownloadAllEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VodDownloadAllEntity vodDownloadAllEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; an entity with no stored row is not inserted.
      __updateAdapterOfVodDownloadAllEntity.handle(vodDownloadAllEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int composedContentsId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after endTransaction, so the shared
    // statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, composedContentsId);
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
  public VodDownloadAllEntity findByComposedContentsId(final int composedContentsId) {
    final String _sql = "select * from VodDownloadAllEntity where composed_contents_id = ? ";
    // One bind argument: the composed contents id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, composedContentsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfFinishDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_download_count");
      final int _cursorIndexOfAllDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "all_download_count");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final VodDownloadAllEntity _result;
      // Only the first row is read; for example, an id with no stored row returns null, so callers
      // must check for null before using the result.
      if(_cursor.moveToFirst()) {
        _result = new VodDownloadAllEntity();
        _result.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _result.finish_download_count = _cursor.getInt(_cursorIndexOfFinishDownloadCount);
        _result.all_download_count = _cursor.getInt(_cursorIndexOfAllDownloadCount);
        _result.create_date = _cursor.getString(_cursorIndexOfCreateDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released on both the found and the not-found path.
      _cursor.close();
      _statement.release();
    }
  }
}
