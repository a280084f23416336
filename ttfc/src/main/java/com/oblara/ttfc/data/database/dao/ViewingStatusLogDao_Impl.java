/*
 * Stores viewing progress rows of five integer columns in ViewingStatusLogEntity. The update,
 * delete and single-row lookup all identify a row by the pair contentType and episodeId. Insert
 * uses OR REPLACE, so when a constraint conflicts the existing row is replaced instead of the call
 * failing. Writes each run in their own transaction on the shared database handle after a
 * suspending-transaction assertion. Reads take a pooled query, map cursor rows to new entities,
 * and release everything in finally.
 */
package com.oblara.ttfc.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblara.ttfc.data.database.entity.ViewingStatusLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewingStatusLogDao_Impl implements ViewingStatusLogDao {
  private final RoomDatabase __db;

  // All five values are bound with bindLong and have no null branches, since the entity fields are
  // read back as primitive ints and a long.
  private final EntityInsertionAdapter<ViewingStatusLogEntity> __insertionAdapterOfViewingStatusLogEntity;

  // Binds the five new values to indexes 1 to 5 and the matching key to 6 and 7, both taken from
  // the same entity. An entity with contentType 2, episodeId 15 and currentTime 900 therefore
  // rewrites only the row where contentType is 2 and episodeId is 15. If no row matches, nothing
  // changes and no error is raised.
  private final EntityDeletionOrUpdateAdapter<ViewingStatusLogEntity> __updateAdapterOfViewingStatusLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ViewingStatusLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewingStatusLogEntity = new EntityInsertionAdapter<ViewingStatusLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewingStatusLogEntity` (`contentType`,`contentId`,`episodeId`,`currentTime`,`viewedPercentage`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewingStatusLogEntity value) {
        stmt.bindLong(1, value.getContentType());
        stmt.bindLong(2, value.getContentId());
        stmt.bindLong(3, value.getEpisodeId());
        stmt.bindLong(4, value.getCurrentTime());
        stmt.bindLong(5, value.getViewedPercentage());
      }
    };
    this.__updateAdapterOfViewingStatusLogEntity = new EntityDeletionOrUpdateAdapter<ViewingStatusLogEntity>(__db) {
      @Override
      public String createQuery() {
        // contentId is assigned but not part of the WHERE clause, so a different contentId
        // overwrites the stored one instead of selecting another row.
        return "UPDATE OR ABORT `ViewingStatusLogEntity` SET `contentType` = ?,`contentId` = ?,`episodeId` = ?,`currentTime` = ?,`viewedPercentage` = ? WHERE `contentType` = ? AND `episodeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewingStatusLogEntity value) {
        stmt.bindLong(1, value.getContentType());
        stmt.bindLong(2, value.getContentId());
        stmt.bindLong(3, value.getEpisodeId());
        stmt.bindLong(4, value.getCurrentTime());
        stmt.bindLong(5, value.getViewedPercentage());
        // Indexes 6 and 7 must repeat contentType and episodeId in the same order as the WHERE
        // clause.
        stmt.bindLong(6, value.getContentType());
        stmt.bindLong(7, value.getEpisodeId());
      }
    };
    // Two placeholders, contentType first and then episodeId, which the delete method binds in
    // that order.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ViewingStatusLogEntity where contentType = ? and  episodeId = ?";
        return _query;
      }
    };
  }

  // If the insert throws, the transaction ends without being marked successful, so the write is
  // rolled back.
  @Override
  public void insert(final ViewingStatusLogEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfViewingStatusLogEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of affected rows returned by handle is discarded, so an update that matched nothing
  // looks the same to the caller as one that succeeded.
  @Override
  public void update(final ViewingStatusLogEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfViewingStatusLogEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int contentType, final int episodeId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound outside the transaction and released in finally, even when
    // executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, episodeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Without an ORDER BY, row order is whatever SQLite returns. An empty table gives an empty list.
  @Override
  public List<ViewingStatusLogEntity> findAll() {
    final String _sql = "select * from ViewingStatusLogEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
      final int _cursorIndexOfViewedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedPercentage");
      final List<ViewingStatusLogEntity> _result = new ArrayList<ViewingStatusLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewingStatusLogEntity _item;
        _item = new ViewingStatusLogEntity();
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _item.setContentId(_tmpContentId);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _item.setEpisodeId(_tmpEpisodeId);
        // currentTime is the only column read with getLong; the other four use getInt.
        final long _tmpCurrentTime;
        _tmpCurrentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
        _item.setCurrentTime(_tmpCurrentTime);
        final int _tmpViewedPercentage;
        _tmpViewedPercentage = _cursor.getInt(_cursorIndexOfViewedPercentage);
        _item.setViewedPercentage(_tmpViewedPercentage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row has this contentType and episodeId; if several rows match, only the
  // first is mapped.
  @Override
  public ViewingStatusLogEntity findByPrimaryKey(final int contentType, final int episodeId) {
    final String _sql = "select * from ViewingStatusLogEntity where contentType = ? and episodeId = ?";
    // The argument count of 2 must equal the number of placeholders bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, episodeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
      final int _cursorIndexOfViewedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedPercentage");
      final ViewingStatusLogEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return instead of an
      // entity with zeroed fields.
      if (_cursor.moveToFirst()) {
        _result = new ViewingStatusLogEntity();
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _result.setContentId(_tmpContentId);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _result.setEpisodeId(_tmpEpisodeId);
        final long _tmpCurrentTime;
        _tmpCurrentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
        _result.setCurrentTime(_tmpCurrentTime);
        final int _tmpViewedPercentage;
        _tmpViewedPercentage = _cursor.getInt(_cursorIndexOfViewedPercentage);
        _result.setViewedPercentage(_tmpViewedPercentage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns both resources even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
