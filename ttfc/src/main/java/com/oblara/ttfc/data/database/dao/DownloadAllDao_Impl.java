/*
 * Reads and writes DownloadAllEntity rows through three prepared pieces made in the constructor:
 * an insertion adapter, an update adapter and one shared DELETE statement. insert, update and
 * delete each wrap their single statement in a transaction on the given database. findByPrimaryKey
 * runs a one-shot SELECT and turns at most one row back into an entity, or null. Every method
 * blocks the calling thread and refuses to run inside a suspending Room transaction.
 */
package com.oblara.ttfc.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblara.ttfc.data.database.entity.DownloadAllEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DownloadAllDao on the DownloadAllEntity table that DownloadDatabase_Impl
 * creates, in the form Room 2.6 generates. A row is addressed by contentType, contentId and
 * playlistId together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadAllDao_Impl implements DownloadAllDao {
  // Database every statement here runs against; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Builds INSERT OR ABORT, so a constraint violation makes insert throw rather than replace the
  // existing row.
  private final EntityInsertionAdapter<DownloadAllEntity> __insertionAdapterOfDownloadAllEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadAllEntity> __updateAdapterOfDownloadAllEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DownloadAllDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadAllEntity = new EntityInsertionAdapter<DownloadAllEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `DownloadAllEntity` (`contentType`,`contentId`,`playlistId`,`finishDownloadCount`,`allDownloadCount`,`createDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DownloadAllEntity entity) {
        // Bind positions must follow the column order in createQuery. All counts and ids are bound
        // as integers and createDate as text.
        statement.bindLong(1, entity.getContentType());
        statement.bindLong(2, entity.getContentId());
        statement.bindLong(3, entity.getPlaylistId());
        statement.bindLong(4, entity.getFinishDownloadCount());
        statement.bindLong(5, entity.getAllDownloadCount());
        statement.bindString(6, entity.getCreateDate());
      }
    };
    this.__updateAdapterOfDownloadAllEntity = new EntityDeletionOrUpdateAdapter<DownloadAllEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets every column, key columns included, then finds the row by the key values. Positions
        // 7–9 repeat 1–3 from the same entity, so the key never changes, and an entity with no
        // matching row updates nothing without an error.
        return "UPDATE OR ABORT `DownloadAllEntity` SET `contentType` = ?,`contentId` = ?,`playlistId` = ?,`finishDownloadCount` = ?,`allDownloadCount` = ?,`createDate` = ? WHERE `contentType` = ? AND `contentId` = ? AND `playlistId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DownloadAllEntity entity) {
        statement.bindLong(1, entity.getContentType());
        statement.bindLong(2, entity.getContentId());
        statement.bindLong(3, entity.getPlaylistId());
        statement.bindLong(4, entity.getFinishDownloadCount());
        statement.bindLong(5, entity.getAllDownloadCount());
        statement.bindString(6, entity.getCreateDate());
        statement.bindLong(7, entity.getContentType());
        statement.bindLong(8, entity.getContentId());
        statement.bindLong(9, entity.getPlaylistId());
      }
    };
    // One compiled DELETE shared by every delete call. acquire/release stops two callers from
    // rebinding the same statement at once.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DownloadAllEntity WHERE contentType = ? AND contentId = ? AND playlistId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadAllEntity downloadAll) {
    // Throws if called from inside a suspending Room transaction, which this blocking method
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadAllEntity.insert(downloadAll);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadAllEntity downloadAll) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadAllEntity.handle(downloadAll);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int contentType, final int contentId, final int playlistId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. release in the outer finally returns the
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, contentType);
    _stmt.bindLong(2, contentId);
    _stmt.bindLong(3, playlistId);
    try {
      __db.beginTransaction();
      try {
        // A triple with no row deletes nothing, and that is not an error.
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
  public DownloadAllEntity findByPrimaryKey(final int contentType, final int contentId, final int playlistId) {
    final String _sql = "SELECT * FROM DownloadAllEntity WHERE contentType = ? AND contentId = ? AND playlistId = ?";
    // Takes a pooled query object sized for three arguments. It must be released after use, which
    // the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, contentType);
    _statement.bindLong(2, contentId);
    _statement.bindLong(3, playlistId);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal. The false flag keeps the cursor as
    // SQLite returns it instead of copying it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index by name once, so SELECT * may list columns in any order. A
      // missing column throws instead of reading the wrong field.
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfFinishDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDownloadCount");
      final int _cursorIndexOfAllDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allDownloadCount");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final DownloadAllEntity _result;
      // Only the first row is read. With no match the result is null, so findByPrimaryKey(1, 10,
      // 0) for an absent triple gives null and callers must check.
      if (_cursor.moveToFirst()) {
        _result = new DownloadAllEntity();
        _result.setContentType(_cursor.getInt(_cursorIndexOfContentType));
        _result.setContentId(_cursor.getInt(_cursorIndexOfContentId));
        _result.setPlaylistId(_cursor.getInt(_cursorIndexOfPlaylistId));
        _result.setFinishDownloadCount(_cursor.getInt(_cursorIndexOfFinishDownloadCount));
        _result.setAllDownloadCount(_cursor.getInt(_cursorIndexOfAllDownloadCount));
        _result.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool however the method exits.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
