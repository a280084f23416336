/*
 * Persists video download records in the VodDownloadEntity table of a Room database and reads them
 * back as VodDownloadEntity objects. The constructor builds the write adapters and shared
 * statements once, and every write reuses them. Each write acquires its statement, runs it inside
 * its own transaction, then releases it. Each read binds its arguments into a pooled query, walks
 * the cursor copying all 23 columns into new entities, and closes the cursor and releases the
 * query in a finally block. Rows are addressed by the pair composed_contents_id and contents_id.
 * del_flg works as a soft-delete marker: most reads keep only rows with del_flg 0, while both
 * deletes remove rows outright.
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

import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VodDownloadDao over one RoomDatabase. An instance holds only the database handle and
 * the statement holders below, never row data, so its results always come from the table at the
 * time of the call.
 */
@SuppressWarnings("unchecked")
public final class VodDownloadDao_Impl implements VodDownloadDao {
  /**
   * Database that every statement and query runs against; it also owns the transactions that each
   * write method opens and closes around its statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes a complete entity using INSERT OR REPLACE; only insert uses it, and it binds all 23
   * columns from the entity's fields.
   */
  private final EntityInsertionAdapter<VodDownloadEntity> __insertionAdapterOfVodDownloadEntity;

  /**
   * Rewrites every column of the row matched by the entity's own two ids; only update uses it, and
   * it binds 25 arguments, 23 for SET and 2 for WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<VodDownloadEntity> __updateAdapterOfVodDownloadEntity;

  /**
   * Reusable statement that changes only download_progress for one id pair; acquired and released
   * by updateProgress on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Reusable statement that removes one row by its id pair; acquired and released by delete on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that removes every row with a given download_status; acquired and released
   * by deleteByDownloadStatus on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDownloadStatus;

  /**
   * Only registers SQL text and binding code against __db; each statement is compiled from its
   * createQuery when it is first acquired, so building this object does not touch the database
   * yet.
   */
  public VodDownloadDao_Impl(RoomDatabase __db) {
    // Must be set before the adapters below are built, because each of them is handed the same
    // database and all writes depend on it.
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL and bind maps one entity onto its 23
    // placeholders each time insert runs.
    this.__insertionAdapterOfVodDownloadEntity = new EntityInsertionAdapter<VodDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a uniqueness conflict deletes the existing row and writes this one in
        // its place, so insert also works as an overwrite. Placeholders are filled by position in
        // the column order listed here.
        return "INSERT OR REPLACE INTO `VodDownloadEntity` (`composed_contents_id`,`contents_id`,`composed_contents_title`,`download_progress`,`series_image_url`,`episode_image_url`,`image_big_url`,`download_status`,`episode_title`,`movie_url`,`screenshot_movie_url`,`thumbnailset_serializable`,`subtitle_dfxp_serializable`,`playlog_key`,`file_size_byte`,`is_external`,`is_wifi_only`,`display_order`,`download_date`,`create_date`,`viewing_limit_date`,`download_limit_sec`,`del_flg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodDownloadEntity value) {
        // Positions 1 to 23 follow the column list in createQuery exactly. Adding, removing or
        // reordering a column means changing the SQL, this bind and the update bind together.
        // Primitive fields such as the two ids are bound directly and can never be NULL.
        stmt.bindLong(1, value.composed_contents_id);
        stmt.bindLong(2, value.contents_id);
        // A reference-typed field that is null must go through bindNull, because bindString
        // rejects a null argument; a null title is stored as SQL NULL and reads back as null.
        if (value.composed_contents_title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.composed_contents_title);
        }
        // download_progress is a primitive, so it is always bound as a number and a fresh entity
        // writes its default value.
        stmt.bindLong(4, value.download_progress);
        if (value.series_image_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.series_image_url);
        }
        if (value.episode_image_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.episode_image_url);
        }
        if (value.image_big_url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image_big_url);
        }
        // download_status is stored as a plain number; the status filters in findByDownloadStatus,
        // findExceptForDownloadStatus and deleteByDownloadStatus compare against this value.
        stmt.bindLong(8, value.download_status);
        if (value.episode_title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.episode_title);
        }
        if (value.movie_url == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.movie_url);
        }
        if (value.screenshot_movie_url == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.screenshot_movie_url);
        }
        // The thumbnail and subtitle fields are byte arrays stored as BLOBs exactly as given; this
        // class never reads inside them.
        if (value.thumbnailset_serializable == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.thumbnailset_serializable);
        }
        if (value.subtitle_dfxp_serializable == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.subtitle_dfxp_serializable);
        }
        if (value.playlog_key == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.playlog_key);
        }
        // file_size_byte is bound as a 64-bit value and read back with getLong; sumFileSize adds
        // these values per is_external group.
        stmt.bindLong(15, value.file_size_byte);
        // is_external, is_wifi_only and display_order are stored as plain integers; sumFileSize
        // filters on is_external and findByComposedContentsId sorts on display_order.
        stmt.bindLong(16, value.is_external);
        stmt.bindLong(17, value.is_wifi_only);
        stmt.bindLong(18, value.display_order);
        // download_date and create_date are stored as text, so any ordering on them follows text
        // comparison of the stored strings, not a parsed date.
        if (value.download_date == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.download_date);
        }
        if (value.create_date == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.create_date);
        }
        // viewing_limit_date is bound as a number, unlike the two text dates above, and is read
        // back with getLong.
        stmt.bindLong(21, value.viewing_limit_date);
        stmt.bindLong(22, value.download_limit_sec);
        // del_flg is written as given; insert does not reset it, so inserting an entity with
        // del_flg 1 stores a row most reads will skip.
        stmt.bindLong(23, value.del_flg);
      }
    };
    // Update adapter: rewrites all columns of the row whose two ids match the entity's current
    // ids.
    this.__updateAdapterOfVodDownloadEntity = new EntityDeletionOrUpdateAdapter<VodDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw, which leaves
        // update's transaction unmarked so it rolls back. SET writes the ids back with the same
        // values the WHERE matches, so this path cannot move a row to a different id pair; that
        // takes delete followed by insert.
        return "UPDATE OR ABORT `VodDownloadEntity` SET `composed_contents_id` = ?,`contents_id` = ?,`composed_contents_title` = ?,`download_progress` = ?,`series_image_url` = ?,`episode_image_url` = ?,`image_big_url` = ?,`download_status` = ?,`episode_title` = ?,`movie_url` = ?,`screenshot_movie_url` = ?,`thumbnailset_serializable` = ?,`subtitle_dfxp_serializable` = ?,`playlog_key` = ?,`file_size_byte` = ?,`is_external` = ?,`is_wifi_only` = ?,`display_order` = ?,`download_date` = ?,`create_date` = ?,`viewing_limit_date` = ?,`download_limit_sec` = ?,`del_flg` = ? WHERE `composed_contents_id` = ? AND `contents_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodDownloadEntity value) {
        // Positions 1 to 23 mirror the insertion bind one for one, so the SET list and the column
        // order in createQuery must stay aligned.
        stmt.bindLong(1, value.composed_contents_id);
        stmt.bindLong(2, value.contents_id);
        if (value.composed_contents_title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.composed_contents_title);
        }
        stmt.bindLong(4, value.download_progress);
        if (value.series_image_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.series_image_url);
        }
        if (value.episode_image_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.episode_image_url);
        }
        if (value.image_big_url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image_big_url);
        }
        stmt.bindLong(8, value.download_status);
        if (value.episode_title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.episode_title);
        }
        if (value.movie_url == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.movie_url);
        }
        if (value.screenshot_movie_url == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.screenshot_movie_url);
        }
        // Same BLOB handling as in the insertion bind: a null array becomes SQL NULL, otherwise
        // the bytes are stored unchanged.
        if (value.thumbnailset_serializable == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.thumbnailset_serializable);
        }
        if (value.subtitle_dfxp_serializable == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.subtitle_dfxp_serializable);
        }
        if (value.playlog_key == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.playlog_key);
        }
        stmt.bindLong(15, value.file_size_byte);
        stmt.bindLong(16, value.is_external);
        stmt.bindLong(17, value.is_wifi_only);
        stmt.bindLong(18, value.display_order);
        if (value.download_date == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.download_date);
        }
        if (value.create_date == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.create_date);
        }
        // Positions 21 to 23 end the SET list; the two WHERE arguments follow them at 24 and 25.
        stmt.bindLong(21, value.viewing_limit_date);
        stmt.bindLong(22, value.download_limit_sec);
        stmt.bindLong(23, value.del_flg);
        // Positions 24 and 25 fill the WHERE clause from the same entity. For example, an entity
        // with ids 7 and 3 updates only row (7, 3); if no such row exists, nothing changes and no
        // error is raised.
        stmt.bindLong(24, value.composed_contents_id);
        stmt.bindLong(25, value.contents_id);
      }
    };
    // Shared statement for updateProgress; the three placeholders take progress first and then the
    // two ids.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches download_progress alone, leaving every other column as stored, and matches the
        // row whatever its del_flg.
        final String _query = "update VodDownloadEntity set download_progress = ? where composed_contents_id = ? and contents_id = ? ";
        return _query;
      }
    };
    // Shared statement for delete; its two placeholders take the two ids in order.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A hard delete: the row is removed even when del_flg is 0, unlike the soft-delete marker
        // that the reads filter on.
        final String _query = "delete from VodDownloadEntity where composed_contents_id = ? and contents_id = ?";
        return _query;
      }
    };
    // Shared statement for deleteByDownloadStatus; its single placeholder takes the status value.
    this.__preparedStmtOfDeleteByDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with that status in one statement, whether flagged or not. For
        // example, status 2 removes all rows holding 2 and keeps the rest.
        final String _query = "delete from VodDownloadEntity where download_status = ? ";
        return _query;
      }
    };
  }

  /**
   * Writes one entity through the insertion adapter inside its own transaction; a conflicting row
   * is replaced, as set by OR REPLACE.
   */
  @Override
  public void insert(final VodDownloadEntity vodDownload) {
    // Fails at once if this blocking call is made inside a suspending Room transaction, rather
    // than running outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfVodDownloadEntity.insert(vodDownload);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs to pair beginTransaction, and it commits only when the
      // transaction was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one existing row from the entity inside its own transaction. The changed-row count
   * from handle is discarded, so updating a row that does not exist passes silently.
   */
  @Override
  public void update(final VodDownloadEntity vodDownload) {
    // Same guard as in insert: this blocking write must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 25 arguments and executes the UPDATE; an abort raised by OR ABORT skips
      // the success mark below.
      __updateAdapterOfVodDownloadEntity.handle(vodDownload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets download_progress for one id pair without loading or rewriting the rest of the row;
   * nothing happens if no row matches.
   */
  @Override
  public void updateProgress(final int downloadProgress, final int composedContentsId,
      final int contentsId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; every path must release it, which the
    // finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // Argument order must match the SQL: progress at 1, composedContentsId at 2, contentsId at 3.
    // Swapping them would update the wrong column or the wrong row.
    _stmt.bindLong(_argIndex, downloadProgress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, composedContentsId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, contentsId);
    // Binding happens before the transaction starts; only the execution itself is wrapped in it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which is ignored here; for
      // example, ids that match nothing change zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is handed back after the transaction
      // has closed, even when execution threw.
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  /**
   * Removes the row for one id pair outright, whatever its del_flg; a missing pair is a no-op.
   */
  @Override
  public void delete(final int composedContentsId, final int contentsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // composedContentsId goes to the first placeholder and contentsId to the second, matching the
    // order in the WHERE clause.
    _stmt.bindLong(_argIndex, composedContentsId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsId);
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, so a caller cannot tell from this method whether a row
      // was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release in finally returns the shared statement even when the delete threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Hard-deletes all rows with the given download_status in one transaction; flagged rows go as
   * well.
   */
  @Override
  public void deleteByDownloadStatus(final int downloadStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDownloadStatus.acquire();
    int _argIndex = 1;
    // The single placeholder takes the status; the int is widened to a 64-bit value when bound.
    _stmt.bindLong(_argIndex, downloadStatus);
    __db.beginTransaction();
    try {
      // One statement removes every matching row, and since it runs inside the transaction, a
      // failure leaves none of them removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned after endTransaction, as in the other write methods.
      __preparedStmtOfDeleteByDownloadStatus.release(_stmt);
    }
  }

  /**
   * Returns all rows with del_flg 0, newest create_date first; a table with no such rows yields an
   * empty list, never null.
   */
  @Override
  public List<VodDownloadEntity> findAll() {
    // create_date is stored and read as text, so desc ordering follows text comparison of the
    // stored strings; strings of one fixed-width format sort as their values would.
    final String _sql = "select * from VodDownloadEntity where del_flg = 0 order by create_date desc ";
    // Takes a pooled query object with no arguments; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db; false asks for no copy of the cursor and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; each lookup throws if the result
      // lacks that column, so a renamed column fails here instead of returning wrong data.
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      // Sized from the cursor's row count; the loop then fills it in the cursor's order, so list
      // order matches the ORDER BY.
      final List<VodDownloadEntity> _result = new ArrayList<VodDownloadEntity>(_cursor.getCount());
      // Each row builds a fresh entity, so the returned objects share nothing with one another or
      // with the database.
      while (_cursor.moveToNext()) {
        final VodDownloadEntity _item;
        _item = new VodDownloadEntity();
        _item.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _item.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        // getString returns null for a NULL text column, mirroring how the binds store a null
        // field as NULL.
        _item.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _item.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _item.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _item.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _item.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _item.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        // BLOB columns come back as byte arrays, or null when the column is NULL.
        _item.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _item.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _item.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        // file_size_byte is read as 64-bit, matching how it was bound; viewing_limit_date below is
        // read the same way.
        _item.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _item.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _item.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _item.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _item.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _item.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both close calls are in finally so a failure while mapping rows cannot leak the cursor;
      // the cursor is closed before its query object returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows whose del_flg is exactly 1, the soft-deleted rows. With no ORDER BY, their
   * order is whatever SQLite returns.
   */
  @Override
  public List<VodDownloadEntity> findByDelFlg() {
    // A del_flg value other than 0 or 1 is matched neither here nor by the del_flg = 0 reads; for
    // example, a row with 2 appears only in the IncludingDelflg lookups.
    final String _sql = "select * from VodDownloadEntity where del_flg = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as findAll: the query runs on __db with no cursor copy and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      // An empty cursor leaves the list empty, so callers get an empty list rather than null when
      // no rows are flagged.
      final List<VodDownloadEntity> _result = new ArrayList<VodDownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodDownloadEntity _item;
        _item = new VodDownloadEntity();
        _item.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _item.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _item.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _item.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _item.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _item.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _item.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _item.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        // Byte arrays are read per row, so each returned entity carries its own thumbnail and
        // subtitle data or null.
        _item.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _item.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _item.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        _item.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _item.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _item.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _item.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _item.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _item.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed first, then the pooled query released, both even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one unflagged row by its id pair and returns null when there is none or when the only
   * match has del_flg other than 0.
   */
  @Override
  public VodDownloadEntity findByPrimaryKey(final int composedContentsId, final int contentsId) {
    final String _sql = "select * from VodDownloadEntity where composed_contents_id = ? and contents_id = ? and del_flg = 0 ";
    // Two arguments are declared here to match the two placeholders bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // composedContentsId fills the first placeholder and contentsId the second, in WHERE order.
    _statement.bindLong(_argIndex, composedContentsId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      final VodDownloadEntity _result;
      // Only the first row is read; any further matches for the same pair are ignored. For
      // example, row (7, 3) with del_flg 1 gives null here but is returned by
      // findByPrimaryKeyIncludingDelflg.
      if(_cursor.moveToFirst()) {
        _result = new VodDownloadEntity();
        _result.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _result.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _result.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _result.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _result.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _result.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _result.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _result.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _result.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        _result.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _result.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _result.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        _result.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _result.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _result.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _result.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _result.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _result.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _result.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _result.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
      } else {
        // A null result means no unflagged match, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released whether a row was found or not.
      _statement.release();
    }
  }

  /**
   * Same lookup as findByPrimaryKey but without the del_flg filter, so a soft-deleted row is still
   * returned; null only when the pair has no row at all.
   */
  @Override
  public VodDownloadEntity findByPrimaryKeyIncludingDelflg(final int composedContentsId,
      final int contentsId) {
    // Filters on the two ids alone, so the returned entity's del_flg tells the caller whether the
    // row is flagged.
    final String _sql = "select * from VodDownloadEntity where composed_contents_id = ? and contents_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, composedContentsId);
    _argIndex = 2;
    // contentsId fills the second placeholder, as in findByPrimaryKey.
    _statement.bindLong(_argIndex, contentsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      final VodDownloadEntity _result;
      // As in findByPrimaryKey, only the first matching row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new VodDownloadEntity();
        _result.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _result.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _result.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _result.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _result.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _result.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _result.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _result.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _result.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        _result.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _result.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _result.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        _result.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _result.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _result.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _result.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _result.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _result.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _result.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _result.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
      } else {
        // null here means no row with this id pair exists in any del_flg state.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the unflagged rows of one composed_contents_id sorted by display_order ascending; rows
   * with equal display_order have no fixed relative order.
   */
  @Override
  public List<VodDownloadEntity> findByComposedContentsId(final int composedContentsId) {
    // For example, rows with display_order 3, 1 and 2 come back as 1, 2, 3, and flagged rows of
    // the same group are left out.
    final String _sql = "select * from VodDownloadEntity where composed_contents_id = ? and del_flg = 0 order by display_order asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the group id.
    _statement.bindLong(_argIndex, composedContentsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      // A group id with no unflagged rows yields an empty list, not null.
      final List<VodDownloadEntity> _result = new ArrayList<VodDownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodDownloadEntity _item;
        _item = new VodDownloadEntity();
        _item.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _item.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _item.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _item.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _item.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _item.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _item.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _item.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        _item.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _item.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _item.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        _item.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _item.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _item.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _item.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _item.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _item.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
        _result.add(_item);
      }
      // The list keeps the cursor's order, so the display_order sort holds for the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one composed_contents_id, flagged or not, sorted by contents_id ascending
   * rather than by display_order.
   */
  @Override
  public List<VodDownloadEntity> findByComposedContentsIdIncludingDelflg(
      final int composedContentsId) {
    // Because the sort key differs from findByComposedContentsId, the same group can come back in
    // a different order from the two methods.
    final String _sql = "select * from VodDownloadEntity where composed_contents_id = ? order by contents_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The group id is the only argument; del_flg is not bound, so all flag values are returned.
    _statement.bindLong(_argIndex, composedContentsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      // An unknown group id gives an empty list.
      final List<VodDownloadEntity> _result = new ArrayList<VodDownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodDownloadEntity _item;
        _item = new VodDownloadEntity();
        _item.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _item.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _item.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _item.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _item.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _item.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _item.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _item.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        _item.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _item.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _item.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        _item.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _item.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _item.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _item.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _item.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _item.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
        _result.add(_item);
      }
      // Entities keep their stored del_flg, so a caller can tell flagged and unflagged rows apart.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns unflagged rows whose download_status equals the argument, oldest create_date first,
   * which is the reverse of findAll's order.
   */
  @Override
  public List<VodDownloadEntity> findByDownloadStatus(final int downloadStatus) {
    // create_date is compared as stored text here too, so asc follows string order.
    final String _sql = "select * from VodDownloadEntity where download_status = ? and del_flg = 0 order by create_date asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is the only argument; del_flg 0 is fixed in the SQL.
    _statement.bindLong(_argIndex, downloadStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      // A status that no unflagged row holds gives an empty list.
      final List<VodDownloadEntity> _result = new ArrayList<VodDownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodDownloadEntity _item;
        _item = new VodDownloadEntity();
        _item.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _item.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _item.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _item.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _item.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _item.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _item.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _item.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        _item.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _item.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _item.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        _item.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _item.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _item.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _item.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _item.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _item.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
        _result.add(_item);
      }
      // The list keeps the cursor's order, oldest create_date first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns unflagged rows whose download_status differs from the argument, oldest create_date
   * first.
   */
  @Override
  public List<VodDownloadEntity> findExceptForDownloadStatus(final int downloadingStatus) {
    // For example, with unflagged rows holding statuses 0, 1 and 2 and an argument of 1, the rows
    // with 0 and 2 are returned. A NULL status would not match !=, but the binds here always store
    // a number.
    final String _sql = "select * from VodDownloadEntity where download_status != ? and del_flg = 0 order by create_date asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is the status to leave out; it is bound the same way as in
    // findByDownloadStatus.
    _statement.bindLong(_argIndex, downloadingStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComposedContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_id");
      final int _cursorIndexOfContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "contents_id");
      final int _cursorIndexOfComposedContentsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "composed_contents_title");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfSeriesImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "series_image_url");
      final int _cursorIndexOfEpisodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_image_url");
      final int _cursorIndexOfImageBigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_big_url");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_url");
      final int _cursorIndexOfScreenshotMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_movie_url");
      final int _cursorIndexOfThumbnailsetSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailset_serializable");
      final int _cursorIndexOfSubtitleDfxpSerializable = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_dfxp_serializable");
      final int _cursorIndexOfPlaylogKey = CursorUtil.getColumnIndexOrThrow(_cursor, "playlog_key");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_byte");
      final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_external");
      final int _cursorIndexOfIsWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_only");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "download_date");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfViewingLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_limit_date");
      final int _cursorIndexOfDownloadLimitSec = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit_sec");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flg");
      // If every unflagged row holds the excluded status, the list is empty.
      final List<VodDownloadEntity> _result = new ArrayList<VodDownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodDownloadEntity _item;
        _item = new VodDownloadEntity();
        _item.composed_contents_id = _cursor.getInt(_cursorIndexOfComposedContentsId);
        _item.contents_id = _cursor.getInt(_cursorIndexOfContentsId);
        _item.composed_contents_title = _cursor.getString(_cursorIndexOfComposedContentsTitle);
        _item.download_progress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.series_image_url = _cursor.getString(_cursorIndexOfSeriesImageUrl);
        _item.episode_image_url = _cursor.getString(_cursorIndexOfEpisodeImageUrl);
        _item.image_big_url = _cursor.getString(_cursorIndexOfImageBigUrl);
        _item.download_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.episode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        _item.movie_url = _cursor.getString(_cursorIndexOfMovieUrl);
        _item.screenshot_movie_url = _cursor.getString(_cursorIndexOfScreenshotMovieUrl);
        _item.thumbnailset_serializable = _cursor.getBlob(_cursorIndexOfThumbnailsetSerializable);
        _item.subtitle_dfxp_serializable = _cursor.getBlob(_cursorIndexOfSubtitleDfxpSerializable);
        _item.playlog_key = _cursor.getString(_cursorIndexOfPlaylogKey);
        _item.file_size_byte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.is_external = _cursor.getInt(_cursorIndexOfIsExternal);
        _item.is_wifi_only = _cursor.getInt(_cursorIndexOfIsWifiOnly);
        _item.display_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.download_date = _cursor.getString(_cursorIndexOfDownloadDate);
        _item.create_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.viewing_limit_date = _cursor.getLong(_cursorIndexOfViewingLimitDate);
        _item.download_limit_sec = _cursor.getInt(_cursorIndexOfDownloadLimitSec);
        _item.del_flg = _cursor.getInt(_cursorIndexOfDelFlg);
        _result.add(_item);
      }
      // The list keeps the cursor's order, oldest create_date first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds up file_size_byte over unflagged rows whose is_external equals the argument and returns
   * the total as a long.
   */
  @Override
  public long sumFileSize(final int isExternal) {
    // For example, unflagged rows sized 100 and 250 with is_external 1 give 350 for an argument of
    // 1, while flagged rows and rows with other is_external values add nothing.
    final String _sql = "select sum(file_size_byte) from VodDownloadEntity where is_external = ? and del_flg = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the is_external value to match exactly.
    _statement.bindLong(_argIndex, isExternal);
    __db.assertNotSuspendingTransaction();
    // No column lookup is needed because the result has exactly one column, read by position 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY yields one row; when no row matches, SUM is NULL and getLong
      // on a NULL field gives 0, so an empty group returns 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Covers a cursor with no row at all, returning 0 as for an empty sum.
        _result = 0;
      }
      return _result;
    } finally {
      // Closed and released in finally, like the list queries, even when reading the sum throws.
      _cursor.close();
      _statement.release();
    }
  }
}
