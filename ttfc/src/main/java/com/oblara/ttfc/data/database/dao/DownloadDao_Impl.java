/*
 * Stores and reads DownloadEntity rows in the DownloadEntity table of a RoomDatabase, implementing
 * DownloadDao. Writes go through one insert adapter, one update adapter and three reusable
 * statements, all built once in the constructor. Each write method opens its own transaction and
 * commits only if its statement returns without throwing. Entity reads bind their arguments into a
 * pooled RoomSQLiteQuery, look up every column by name, and copy each row field by field into a
 * new DownloadEntity. The two list-valued columns pass through one shared DataConverter on the way
 * in and out. Every read filters on delFlg = 0 except findByPrimaryKeyIncludingDelflg.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblara.ttfc.data.database.DataConverter;
import com.oblara.ttfc.data.database.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO methods run synchronously on the calling thread and block it until the database call
 * finishes. Every DAO method, apart from the static getRequiredConverters, first asserts that the
 * thread is not inside a suspending transaction. A caller running inside such a transaction block
 * therefore gets an exception instead of a query.
 */
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * The database that every statement and query here runs against. The adapters and shared
   * statements below are tied to it in the constructor, and every transaction in this class is
   * opened and closed on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text together with a binder for all 37 columns of an entity. Only
   * insert uses it, and it is reused across calls rather than rebuilt.
   */
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  /**
   * A single converter instance serves the insert binder, the update binder and every row reader.
   * List columns are therefore encoded and decoded by the same object in both directions, and its
   * two pairs of methods must stay inverse to each other.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * A full-row UPDATE that finds its target by contentType and episodeId. Only update uses it;
   * unlike insert, it never creates a row.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  /**
   * A reusable single-column UPDATE of downloadProgress. It is acquired at the start of each
   * updateProgress call and released in that call's finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * A reusable DELETE of the rows matching one contentType and episodeId pair, used by delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * A reusable DELETE of every row with a given downloadStatus, whatever its delFlg value, used by
   * deleteByDownloadStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDownloadStatus;

  /**
   * Builds all five write helpers against the given database up front. Later calls then only bind
   * values and execute, and every helper shares this one database instance.
   */
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous insertion adapter that pairs the SQL text with a binder. insert hands the
    // entity to it; the adapter binds the entity into its statement and executes it once.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that when the new row conflicts with an existing row on a primary-key
        // or unique constraint, SQLite deletes the old row before inserting, so insert also works
        // as an overwrite. The 37 column names fix the placeholder order, and bind below must
        // follow that order exactly.
        return "INSERT OR REPLACE INTO `DownloadEntity` (`contentId`,`contentType`,`episodeId`,`playlistId`,`contentTitle`,`episodeTitle`,`genreLabel`,`contentLabel`,`downloadStatus`,`downloadProgress`,`wifiOnly`,`external`,`subtitles`,`movieUrl`,`totalTime`,`thumbnailList`,`playLog`,`openingStartTime`,`openingEndTime`,`endingStartTime`,`endingEndTime`,`ageLimit`,`originalAgeLimit`,`ageLimitText`,`seekbarThumbnailHorizontalNumber`,`seekbarThumbnailVerticalNumber`,`seekbarThumbnailWidth`,`seekbarThumbnailHeight`,`seekbarThumbnailDisplayInterval`,`fileSizeByte`,`downloadDate`,`createDate`,`memberLimitDate`,`downloadLimit`,`downloadDateUnix`,`delFlg`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 37 in column-list order. If a column moves in the SQL without its
      // bind call moving here, values land in the wrong columns. SQLite's loose column typing can
      // store a mismatched value without an error, so such a mistake may go unnoticed.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadEntity value) {
        // The numeric fields are bound straight with bindLong, without a null branch, and each is
        // stored as a 64-bit integer. The four key-like ids come first, in the order the SQL lists
        // them.
        stmt.bindLong(1, value.getContentId());
        stmt.bindLong(2, value.getContentType());
        stmt.bindLong(3, value.getEpisodeId());
        stmt.bindLong(4, value.getPlaylistId());
        // A String field is bound as SQL NULL when it is null, because bindString does not accept
        // null. Every text column below repeats this two-branch pattern, and reads reverse it with
        // isNull checks.
        if (value.getContentTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentTitle());
        }
        if (value.getEpisodeTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEpisodeTitle());
        }
        if (value.getGenreLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenreLabel());
        }
        if (value.getContentLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentLabel());
        }
        // downloadStatus is the value that deleteByDownloadStatus and both findByDownloadStatus
        // overloads match. downloadProgress is the single column that updateProgress rewrites
        // later without touching the rest of the row.
        stmt.bindLong(9, value.getDownloadStatus());
        stmt.bindLong(10, value.getDownloadProgress());
        // wifiOnly and external are stored as plain integers, not booleans. sumFileSize matches
        // external by exact equality, so a caller there must pass the same integer stored here.
        stmt.bindLong(11, value.getWifiOnly());
        stmt.bindLong(12, value.getExternal());
        // The subtitle list is turned into one String by fromSubtitleList before binding. Every
        // entity read decodes that String back with toSubtitleList.
        final String _tmp = __dataConverter.fromSubtitleList(value.getSubtitles());
        // The null test applies to the converter's output, not to the entity field. Whether SQL
        // NULL is stored therefore depends on what fromSubtitleList returns, including for a null
        // or empty list.
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getMovieUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMovieUrl());
        }
        // totalTime is bound as a long and read back with getLong, so its full range survives the
        // round trip.
        stmt.bindLong(15, value.getTotalTime());
        // Thumbnail URLs or names go through fromStringList. Reads use toStringList, and the two
        // must stay exact inverses, or a list written and read back would differ from the
        // original.
        final String _tmp_1 = __dataConverter.fromStringList(value.getThumbnailList());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        // playLog is stored as opaque text; this class neither parses nor checks it.
        if (value.getPlayLog() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlayLog());
        }
        // The opening and ending start and end times are four independent integers. Nothing here
        // checks that a start lies before its end, or that either lies within totalTime.
        stmt.bindLong(18, value.getOpeningStartTime());
        stmt.bindLong(19, value.getOpeningEndTime());
        stmt.bindLong(20, value.getEndingStartTime());
        stmt.bindLong(21, value.getEndingEndTime());
        // The three age-limit fields are stored as text, not numbers. Any SQL comparison on them
        // would be textual, but this class only stores and returns them.
        if (value.getAgeLimit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAgeLimit());
        }
        if (value.getOriginalAgeLimit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOriginalAgeLimit());
        }
        if (value.getAgeLimitText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAgeLimitText());
        }
        // The five seekbar thumbnail values are stored as separate integers. No relation between
        // them is checked here, and zero or negative values pass through as given.
        stmt.bindLong(25, value.getSeekbarThumbnailHorizontalNumber());
        stmt.bindLong(26, value.getSeekbarThumbnailVerticalNumber());
        stmt.bindLong(27, value.getSeekbarThumbnailWidth());
        stmt.bindLong(28, value.getSeekbarThumbnailHeight());
        stmt.bindLong(29, value.getSeekbarThumbnailDisplayInterval());
        // fileSizeByte is a long column. sumFileSize adds it up per external value across rows
        // with delFlg 0.
        stmt.bindLong(30, value.getFileSizeByte());
        // The three date fields are stored as text. createDate is the sort key of the list
        // queries, so the format of this string decides their order: text sorting compares
        // character by character, not by numeric value.
        if (value.getDownloadDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDownloadDate());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCreateDate());
        }
        if (value.getMemberLimitDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMemberLimitDate());
        }
        // downloadLimit and downloadDateUnix are numeric, unlike the date strings just above.
        // delFlg is stored as given; every read except findByPrimaryKeyIncludingDelflg returns
        // only rows where it is 0.
        stmt.bindLong(34, value.getDownloadLimit());
        stmt.bindLong(35, value.getDownloadDateUnix());
        stmt.bindLong(36, value.getDelFlg());
        // errorMessage fills placeholder 37, the last of the 37 question marks in VALUES. Adding a
        // column means extending the column list, the placeholder list and this binder together.
        if (value.getErrorMessage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getErrorMessage());
        }
      }
    };
    // An anonymous update adapter. update passes one entity to its handle method, which binds it
    // with the binder below and runs the UPDATE once.
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. The exception
        // reaches update, whose transaction then ends without being marked successful. Every
        // column is rewritten, including contentType and episodeId. If no row matches the WHERE
        // keys, nothing changes and no row is created.
        return "UPDATE OR ABORT `DownloadEntity` SET `contentId` = ?,`contentType` = ?,`episodeId` = ?,`playlistId` = ?,`contentTitle` = ?,`episodeTitle` = ?,`genreLabel` = ?,`contentLabel` = ?,`downloadStatus` = ?,`downloadProgress` = ?,`wifiOnly` = ?,`external` = ?,`subtitles` = ?,`movieUrl` = ?,`totalTime` = ?,`thumbnailList` = ?,`playLog` = ?,`openingStartTime` = ?,`openingEndTime` = ?,`endingStartTime` = ?,`endingEndTime` = ?,`ageLimit` = ?,`originalAgeLimit` = ?,`ageLimitText` = ?,`seekbarThumbnailHorizontalNumber` = ?,`seekbarThumbnailVerticalNumber` = ?,`seekbarThumbnailWidth` = ?,`seekbarThumbnailHeight` = ?,`seekbarThumbnailDisplayInterval` = ?,`fileSizeByte` = ?,`downloadDate` = ?,`createDate` = ?,`memberLimitDate` = ?,`downloadLimit` = ?,`downloadDateUnix` = ?,`delFlg` = ?,`errorMessage` = ? WHERE `contentType` = ? AND `episodeId` = ?";
      }

      // Binds the same 37 SET values as the insert binder, in the same order, then two more values
      // for the WHERE clause, 39 in all.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadEntity value) {
        // Placeholders 1 to 37 match the insert binder line for line. When the column set changes,
        // both binders must change together.
        stmt.bindLong(1, value.getContentId());
        stmt.bindLong(2, value.getContentType());
        stmt.bindLong(3, value.getEpisodeId());
        stmt.bindLong(4, value.getPlaylistId());
        if (value.getContentTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentTitle());
        }
        if (value.getEpisodeTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEpisodeTitle());
        }
        if (value.getGenreLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenreLabel());
        }
        if (value.getContentLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentLabel());
        }
        stmt.bindLong(9, value.getDownloadStatus());
        stmt.bindLong(10, value.getDownloadProgress());
        stmt.bindLong(11, value.getWifiOnly());
        stmt.bindLong(12, value.getExternal());
        // The subtitles are encoded by the same converter instance as on insert. An updated row
        // and an inserted row therefore store the same text for equal lists.
        final String _tmp = __dataConverter.fromSubtitleList(value.getSubtitles());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getMovieUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMovieUrl());
        }
        stmt.bindLong(15, value.getTotalTime());
        final String _tmp_1 = __dataConverter.fromStringList(value.getThumbnailList());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        if (value.getPlayLog() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlayLog());
        }
        stmt.bindLong(18, value.getOpeningStartTime());
        stmt.bindLong(19, value.getOpeningEndTime());
        stmt.bindLong(20, value.getEndingStartTime());
        stmt.bindLong(21, value.getEndingEndTime());
        if (value.getAgeLimit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAgeLimit());
        }
        if (value.getOriginalAgeLimit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOriginalAgeLimit());
        }
        if (value.getAgeLimitText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAgeLimitText());
        }
        stmt.bindLong(25, value.getSeekbarThumbnailHorizontalNumber());
        stmt.bindLong(26, value.getSeekbarThumbnailVerticalNumber());
        stmt.bindLong(27, value.getSeekbarThumbnailWidth());
        stmt.bindLong(28, value.getSeekbarThumbnailHeight());
        stmt.bindLong(29, value.getSeekbarThumbnailDisplayInterval());
        stmt.bindLong(30, value.getFileSizeByte());
        if (value.getDownloadDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDownloadDate());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCreateDate());
        }
        if (value.getMemberLimitDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMemberLimitDate());
        }
        stmt.bindLong(34, value.getDownloadLimit());
        stmt.bindLong(35, value.getDownloadDateUnix());
        stmt.bindLong(36, value.getDelFlg());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getErrorMessage());
        }
        // Placeholders 38 and 39 are the WHERE keys, taken from the same entity. They equal the
        // values just written at 2 and 3, so update can never move a row to another contentType or
        // episodeId. Example: contentType 1 and episodeId 42 bind 1 at 2 and 38, and 42 at 3 and
        // 39.
        stmt.bindLong(38, value.getContentType());
        stmt.bindLong(39, value.getEpisodeId());
      }
    };
    // Changes only downloadProgress. The row is found by contentType and episodeId without any
    // delFlg test, so a row with delFlg set is updated as well.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order is downloadProgress, contentType, episodeId, and updateProgress
        // binds its three arguments in exactly that order.
        final String _query = "update DownloadEntity set downloadProgress = ? where contentType = ? and episodeId = ? ";
        return _query;
      }
    };
    // Removes the row outright rather than setting delFlg. Rows whose delFlg is already set are
    // removed too.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no LIMIT and no delFlg test, so every row with this contentType and episodeId pair
        // is deleted.
        final String _query = "delete from DownloadEntity where contentType = ? and episodeId = ?";
        return _query;
      }
    };
    // Matches on downloadStatus alone, so rows of any contentType, content or delFlg value with
    // that status are all removed together.
    this.__preparedStmtOfDeleteByDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from DownloadEntity where downloadStatus = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity, replacing any row it conflicts with, inside a transaction of its own.
   */
  @Override
  public void insert(final DownloadEntity entity) {
    // Throws here, before the database is touched, when the thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The write runs inside an explicit transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back. If it returns,
    // endTransaction commits the replace, including any old row it deleted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's contentType and episodeId. handle returns the
   * number of rows changed, but that count is dropped, so a caller cannot tell from here whether
   * any row matched.
   */
  @Override
  public void update(final DownloadEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Follows the same begin, mark successful and end steps as insert. An exception from handle,
    // including an abort from OR ABORT, skips setTransactionSuccessful, so endTransaction rolls
    // the change back.
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites only downloadProgress of the rows matching contentType and episodeId, without reading
   * or rewriting the other fields.
   */
  @Override
  public void updateProgress(final int downloadProgress, final int contentType,
      final int episodeId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must be given back with release. The
    // finally block does that after the transaction ends, so the statement goes back even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    // _argIndex follows the placeholder order of the SQL: 1 for progress, 2 for contentType, 3 for
    // episodeId. For example, updateProgress(50, 1, 42) sets downloadProgress to 50 on the row
    // with contentType 1 and episodeId 42.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadProgress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, episodeId);
    // The values are bound before the transaction opens; only the execution itself runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, and that number is ignored. A key
      // pair that matches nothing is not an error and leaves the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, inside finally, so it goes back to the
      // shared helper on both the success path and the exception path.
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  /**
   * Removes the rows for one contentType and episodeId pair outright. A later
   * findByPrimaryKeyIncludingDelflg for the same pair then returns null.
   */
  @Override
  public void delete(final int contentType, final int episodeId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared delete statement; the finally block gives it back after the transaction has
    // ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // contentType goes to placeholder 1 and episodeId to placeholder 2, matching the order in the
    // WHERE clause.
    _stmt.bindLong(_argIndex, contentType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, episodeId);
    __db.beginTransaction();
    try {
      // Rows with delFlg set are deleted as well, because the SQL does not test delFlg. The count
      // of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every row whose downloadStatus equals the argument, in one statement inside one
   * transaction.
   */
  @Override
  public void deleteByDownloadStatus(final int downloadStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDownloadStatus.acquire();
    int _argIndex = 1;
    // The SQL has one placeholder, so _argIndex never moves past 1.
    _stmt.bindLong(_argIndex, downloadStatus);
    __db.beginTransaction();
    try {
      // One statement can remove many rows. The transaction makes them all disappear together, or
      // none if execution throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDownloadStatus.release(_stmt);
    }
  }

  /**
   * Looks up one row with delFlg 0 by contentType and episodeId and copies it into a new
   * DownloadEntity. Returns null when no row qualifies.
   */
  @Override
  public DownloadEntity findByPrimaryKey(final int contentType, final int episodeId) {
    // Only rows with delFlg = 0 qualify. If the only matching row has any other delFlg value, this
    // returns null, whereas findByPrimaryKeyIncludingDelflg would return that row.
    final String _sql = "select * from DownloadEntity where contentType = ? and episodeId = ? and delFlg = 0 ";
    int _argCount;
    final RoomSQLiteQuery _statement;
    {
      // _argCount first holds the placeholder count passed to acquire. It is then reused as the
      // 1-based bind index: 1 for contentType, 2 for episodeId.
      _argCount = 2;
      // acquire takes a query object from a shared pool, sized for two arguments. It must be
      // released afterwards, which the finally block does once the cursor is closed.
      _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      _argCount = 1;
      _statement.bindLong(_argCount, contentType);
      _argCount = 2;
      _statement.bindLong(_argCount, episodeId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no copy of the cursor, and the null argument passes no
    // cancellation signal, so nothing outside can cancel the query once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read, so the table's
      // physical column order does not matter. If a column is missing from the result,
      // getColumnIndexOrThrow throws here, before an entity is built.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfGenreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "genreLabel");
      final int _cursorIndexOfContentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLabel");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUrl");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfThumbnailList = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailList");
      final int _cursorIndexOfPlayLog = CursorUtil.getColumnIndexOrThrow(_cursor, "playLog");
      final int _cursorIndexOfOpeningStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStartTime");
      final int _cursorIndexOfOpeningEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingEndTime");
      final int _cursorIndexOfEndingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingStartTime");
      final int _cursorIndexOfEndingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingEndTime");
      final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
      final int _cursorIndexOfOriginalAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAgeLimit");
      final int _cursorIndexOfAgeLimitText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimitText");
      final int _cursorIndexOfSeekbarThumbnailHorizontalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHorizontalNumber");
      final int _cursorIndexOfSeekbarThumbnailVerticalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailVerticalNumber");
      final int _cursorIndexOfSeekbarThumbnailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailWidth");
      final int _cursorIndexOfSeekbarThumbnailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHeight");
      final int _cursorIndexOfSeekbarThumbnailDisplayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailDisplayInterval");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeByte");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfMemberLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimitDate");
      final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
      final int _cursorIndexOfDownloadDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDateUnix");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlg");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final DownloadEntity _result;
      // Only the first row is read; if the pair matched more than one row, the rest are ignored.
      // An empty result skips the mapping, and _result stays null.
      if (_cursor.moveToFirst()) {
        _result = new DownloadEntity();
        final int _tmpContentId;
        // The integer columns are read with getInt and passed straight to the setters, without a
        // null check.
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _result.setContentId(_tmpContentId);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _result.setEpisodeId(_tmpEpisodeId);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _result.setPlaylistId(_tmpPlaylistId);
        final String _tmpContentTitle;
        // Each text column is checked with isNull first, so SQL NULL is handed to the setter as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmpContentTitle = null;
        } else {
          _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _result.setContentTitle(_tmpContentTitle);
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _result.setEpisodeTitle(_tmpEpisodeTitle);
        final String _tmpGenreLabel;
        if (_cursor.isNull(_cursorIndexOfGenreLabel)) {
          _tmpGenreLabel = null;
        } else {
          _tmpGenreLabel = _cursor.getString(_cursorIndexOfGenreLabel);
        }
        _result.setGenreLabel(_tmpGenreLabel);
        final String _tmpContentLabel;
        if (_cursor.isNull(_cursorIndexOfContentLabel)) {
          _tmpContentLabel = null;
        } else {
          _tmpContentLabel = _cursor.getString(_cursorIndexOfContentLabel);
        }
        _result.setContentLabel(_tmpContentLabel);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.setDownloadStatus(_tmpDownloadStatus);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.setDownloadProgress(_tmpDownloadProgress);
        final int _tmpWifiOnly;
        _tmpWifiOnly = _cursor.getInt(_cursorIndexOfWifiOnly);
        _result.setWifiOnly(_tmpWifiOnly);
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _result.setExternal(_tmpExternal);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        // The subtitles are read as raw text, or null, and decoded by toSubtitleList, the inverse
        // of the fromSubtitleList used when binding.
        _result.setSubtitles(__dataConverter.toSubtitleList(_tmp));
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        _result.setMovieUrl(_tmpMovieUrl);
        final long _tmpTotalTime;
        // totalTime is read with getLong, which matches the long it was bound as.
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailList);
        }
        _result.setThumbnailList(__dataConverter.toStringList(_tmp_1));
        final String _tmpPlayLog;
        if (_cursor.isNull(_cursorIndexOfPlayLog)) {
          _tmpPlayLog = null;
        } else {
          _tmpPlayLog = _cursor.getString(_cursorIndexOfPlayLog);
        }
        _result.setPlayLog(_tmpPlayLog);
        final long _tmpOpeningStartTime;
        // The opening and ending times come back as long values, exactly as they were bound;
        // nothing here checks their order.
        _tmpOpeningStartTime = _cursor.getLong(_cursorIndexOfOpeningStartTime);
        _result.setOpeningStartTime(_tmpOpeningStartTime);
        final long _tmpOpeningEndTime;
        _tmpOpeningEndTime = _cursor.getLong(_cursorIndexOfOpeningEndTime);
        _result.setOpeningEndTime(_tmpOpeningEndTime);
        final long _tmpEndingStartTime;
        _tmpEndingStartTime = _cursor.getLong(_cursorIndexOfEndingStartTime);
        _result.setEndingStartTime(_tmpEndingStartTime);
        final long _tmpEndingEndTime;
        _tmpEndingEndTime = _cursor.getLong(_cursorIndexOfEndingEndTime);
        _result.setEndingEndTime(_tmpEndingEndTime);
        final String _tmpAgeLimit;
        if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
          _tmpAgeLimit = null;
        } else {
          _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
        }
        _result.setAgeLimit(_tmpAgeLimit);
        final String _tmpOriginalAgeLimit;
        if (_cursor.isNull(_cursorIndexOfOriginalAgeLimit)) {
          _tmpOriginalAgeLimit = null;
        } else {
          _tmpOriginalAgeLimit = _cursor.getString(_cursorIndexOfOriginalAgeLimit);
        }
        _result.setOriginalAgeLimit(_tmpOriginalAgeLimit);
        final String _tmpAgeLimitText;
        if (_cursor.isNull(_cursorIndexOfAgeLimitText)) {
          _tmpAgeLimitText = null;
        } else {
          _tmpAgeLimitText = _cursor.getString(_cursorIndexOfAgeLimitText);
        }
        _result.setAgeLimitText(_tmpAgeLimitText);
        final int _tmpSeekbarThumbnailHorizontalNumber;
        _tmpSeekbarThumbnailHorizontalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHorizontalNumber);
        _result.setSeekbarThumbnailHorizontalNumber(_tmpSeekbarThumbnailHorizontalNumber);
        final int _tmpSeekbarThumbnailVerticalNumber;
        _tmpSeekbarThumbnailVerticalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailVerticalNumber);
        _result.setSeekbarThumbnailVerticalNumber(_tmpSeekbarThumbnailVerticalNumber);
        final int _tmpSeekbarThumbnailWidth;
        _tmpSeekbarThumbnailWidth = _cursor.getInt(_cursorIndexOfSeekbarThumbnailWidth);
        _result.setSeekbarThumbnailWidth(_tmpSeekbarThumbnailWidth);
        final int _tmpSeekbarThumbnailHeight;
        _tmpSeekbarThumbnailHeight = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHeight);
        _result.setSeekbarThumbnailHeight(_tmpSeekbarThumbnailHeight);
        final int _tmpSeekbarThumbnailDisplayInterval;
        _tmpSeekbarThumbnailDisplayInterval = _cursor.getInt(_cursorIndexOfSeekbarThumbnailDisplayInterval);
        _result.setSeekbarThumbnailDisplayInterval(_tmpSeekbarThumbnailDisplayInterval);
        final long _tmpFileSizeByte;
        // fileSizeByte is read with getLong, so a size beyond the int range survives the round
        // trip.
        _tmpFileSizeByte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _result.setFileSizeByte(_tmpFileSizeByte);
        final String _tmpDownloadDate;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _cursor.getString(_cursorIndexOfDownloadDate);
        }
        // downloadDate, createDate and memberLimitDate come back as the exact strings stored; no
        // date parsing happens in this class.
        _result.setDownloadDate(_tmpDownloadDate);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpMemberLimitDate;
        if (_cursor.isNull(_cursorIndexOfMemberLimitDate)) {
          _tmpMemberLimitDate = null;
        } else {
          _tmpMemberLimitDate = _cursor.getString(_cursorIndexOfMemberLimitDate);
        }
        _result.setMemberLimitDate(_tmpMemberLimitDate);
        final long _tmpDownloadLimit;
        _tmpDownloadLimit = _cursor.getLong(_cursorIndexOfDownloadLimit);
        // downloadLimit and downloadDateUnix are long columns read with getLong, unlike the text
        // date fields around them.
        _result.setDownloadLimit(_tmpDownloadLimit);
        final long _tmpDownloadDateUnix;
        _tmpDownloadDateUnix = _cursor.getLong(_cursorIndexOfDownloadDateUnix);
        _result.setDownloadDateUnix(_tmpDownloadDateUnix);
        final int _tmpDelFlg;
        _tmpDelFlg = _cursor.getInt(_cursorIndexOfDelFlg);
        // delFlg is copied as well, although the WHERE clause of this method guarantees it is 0.
        _result.setDelFlg(_tmpDelFlg);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _result.setErrorMessage(_tmpErrorMessage);
      } else {
        // When no row matches, the method returns null rather than throwing, so callers must check
        // the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both steps run even if mapping
      // throws part way through a row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same column mapping as findByPrimaryKey, but the lookup ignores delFlg, so it also
   * returns rows that the other reads hide.
   */
  @Override
  public DownloadEntity findByPrimaryKeyIncludingDelflg(final int contentType,
      final int episodeId) {
    // The delFlg filter is left out, so flagged rows are returned too. The row's own delFlg value
    // is copied into the result, which lets the caller tell a flagged row from an unflagged one.
    final String _sql = "select * from DownloadEntity where contentType = ? and episodeId = ? ";
    int _argCount;
    final RoomSQLiteQuery _statement;
    {
      _argCount = 2;
      // Both key values are bound as 64-bit integers, so they are compared numerically against the
      // stored integer columns.
      _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      _argCount = 1;
      _statement.bindLong(_argCount, contentType);
      _argCount = 2;
      _statement.bindLong(_argCount, episodeId);
    }
    __db.assertNotSuspendingTransaction();
    // This class opens no transaction for reads; each query runs on its own against the current
    // contents of the table.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup runs again on every call; an index found in one query is not carried
      // over to another.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfGenreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "genreLabel");
      final int _cursorIndexOfContentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLabel");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUrl");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfThumbnailList = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailList");
      final int _cursorIndexOfPlayLog = CursorUtil.getColumnIndexOrThrow(_cursor, "playLog");
      final int _cursorIndexOfOpeningStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStartTime");
      final int _cursorIndexOfOpeningEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingEndTime");
      final int _cursorIndexOfEndingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingStartTime");
      final int _cursorIndexOfEndingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingEndTime");
      final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
      final int _cursorIndexOfOriginalAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAgeLimit");
      final int _cursorIndexOfAgeLimitText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimitText");
      final int _cursorIndexOfSeekbarThumbnailHorizontalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHorizontalNumber");
      final int _cursorIndexOfSeekbarThumbnailVerticalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailVerticalNumber");
      final int _cursorIndexOfSeekbarThumbnailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailWidth");
      final int _cursorIndexOfSeekbarThumbnailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHeight");
      final int _cursorIndexOfSeekbarThumbnailDisplayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailDisplayInterval");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeByte");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfMemberLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimitDate");
      final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
      final int _cursorIndexOfDownloadDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDateUnix");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlg");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final DownloadEntity _result;
      // Only the first row is mapped, and the SQL has no ORDER BY. If the pair matches several
      // rows, which one comes back is up to the database.
      if (_cursor.moveToFirst()) {
        _result = new DownloadEntity();
        final int _tmpContentId;
        // contentId plays no part in this lookup, but it is still copied from the row.
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _result.setContentId(_tmpContentId);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _result.setEpisodeId(_tmpEpisodeId);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _result.setPlaylistId(_tmpPlaylistId);
        final String _tmpContentTitle;
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmpContentTitle = null;
        } else {
          _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _result.setContentTitle(_tmpContentTitle);
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _result.setEpisodeTitle(_tmpEpisodeTitle);
        final String _tmpGenreLabel;
        if (_cursor.isNull(_cursorIndexOfGenreLabel)) {
          _tmpGenreLabel = null;
        } else {
          _tmpGenreLabel = _cursor.getString(_cursorIndexOfGenreLabel);
        }
        _result.setGenreLabel(_tmpGenreLabel);
        final String _tmpContentLabel;
        if (_cursor.isNull(_cursorIndexOfContentLabel)) {
          _tmpContentLabel = null;
        } else {
          _tmpContentLabel = _cursor.getString(_cursorIndexOfContentLabel);
        }
        _result.setContentLabel(_tmpContentLabel);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.setDownloadStatus(_tmpDownloadStatus);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.setDownloadProgress(_tmpDownloadProgress);
        final int _tmpWifiOnly;
        _tmpWifiOnly = _cursor.getInt(_cursorIndexOfWifiOnly);
        _result.setWifiOnly(_tmpWifiOnly);
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _result.setExternal(_tmpExternal);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _result.setSubtitles(__dataConverter.toSubtitleList(_tmp));
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        _result.setMovieUrl(_tmpMovieUrl);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailList);
        }
        // A stored NULL reaches toStringList as null. What the converter returns for null decides
        // whether the entity ends up holding null or an empty list.
        _result.setThumbnailList(__dataConverter.toStringList(_tmp_1));
        final String _tmpPlayLog;
        if (_cursor.isNull(_cursorIndexOfPlayLog)) {
          _tmpPlayLog = null;
        } else {
          _tmpPlayLog = _cursor.getString(_cursorIndexOfPlayLog);
        }
        _result.setPlayLog(_tmpPlayLog);
        final long _tmpOpeningStartTime;
        _tmpOpeningStartTime = _cursor.getLong(_cursorIndexOfOpeningStartTime);
        _result.setOpeningStartTime(_tmpOpeningStartTime);
        final long _tmpOpeningEndTime;
        _tmpOpeningEndTime = _cursor.getLong(_cursorIndexOfOpeningEndTime);
        _result.setOpeningEndTime(_tmpOpeningEndTime);
        final long _tmpEndingStartTime;
        _tmpEndingStartTime = _cursor.getLong(_cursorIndexOfEndingStartTime);
        _result.setEndingStartTime(_tmpEndingStartTime);
        final long _tmpEndingEndTime;
        _tmpEndingEndTime = _cursor.getLong(_cursorIndexOfEndingEndTime);
        _result.setEndingEndTime(_tmpEndingEndTime);
        final String _tmpAgeLimit;
        if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
          _tmpAgeLimit = null;
        } else {
          _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
        }
        _result.setAgeLimit(_tmpAgeLimit);
        final String _tmpOriginalAgeLimit;
        if (_cursor.isNull(_cursorIndexOfOriginalAgeLimit)) {
          _tmpOriginalAgeLimit = null;
        } else {
          _tmpOriginalAgeLimit = _cursor.getString(_cursorIndexOfOriginalAgeLimit);
        }
        _result.setOriginalAgeLimit(_tmpOriginalAgeLimit);
        final String _tmpAgeLimitText;
        if (_cursor.isNull(_cursorIndexOfAgeLimitText)) {
          _tmpAgeLimitText = null;
        } else {
          _tmpAgeLimitText = _cursor.getString(_cursorIndexOfAgeLimitText);
        }
        _result.setAgeLimitText(_tmpAgeLimitText);
        final int _tmpSeekbarThumbnailHorizontalNumber;
        _tmpSeekbarThumbnailHorizontalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHorizontalNumber);
        _result.setSeekbarThumbnailHorizontalNumber(_tmpSeekbarThumbnailHorizontalNumber);
        final int _tmpSeekbarThumbnailVerticalNumber;
        _tmpSeekbarThumbnailVerticalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailVerticalNumber);
        _result.setSeekbarThumbnailVerticalNumber(_tmpSeekbarThumbnailVerticalNumber);
        final int _tmpSeekbarThumbnailWidth;
        _tmpSeekbarThumbnailWidth = _cursor.getInt(_cursorIndexOfSeekbarThumbnailWidth);
        _result.setSeekbarThumbnailWidth(_tmpSeekbarThumbnailWidth);
        final int _tmpSeekbarThumbnailHeight;
        _tmpSeekbarThumbnailHeight = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHeight);
        _result.setSeekbarThumbnailHeight(_tmpSeekbarThumbnailHeight);
        final int _tmpSeekbarThumbnailDisplayInterval;
        _tmpSeekbarThumbnailDisplayInterval = _cursor.getInt(_cursorIndexOfSeekbarThumbnailDisplayInterval);
        _result.setSeekbarThumbnailDisplayInterval(_tmpSeekbarThumbnailDisplayInterval);
        final long _tmpFileSizeByte;
        _tmpFileSizeByte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _result.setFileSizeByte(_tmpFileSizeByte);
        final String _tmpDownloadDate;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _cursor.getString(_cursorIndexOfDownloadDate);
        }
        _result.setDownloadDate(_tmpDownloadDate);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpMemberLimitDate;
        if (_cursor.isNull(_cursorIndexOfMemberLimitDate)) {
          _tmpMemberLimitDate = null;
        } else {
          _tmpMemberLimitDate = _cursor.getString(_cursorIndexOfMemberLimitDate);
        }
        _result.setMemberLimitDate(_tmpMemberLimitDate);
        final long _tmpDownloadLimit;
        _tmpDownloadLimit = _cursor.getLong(_cursorIndexOfDownloadLimit);
        _result.setDownloadLimit(_tmpDownloadLimit);
        final long _tmpDownloadDateUnix;
        _tmpDownloadDateUnix = _cursor.getLong(_cursorIndexOfDownloadDateUnix);
        _result.setDownloadDateUnix(_tmpDownloadDateUnix);
        final int _tmpDelFlg;
        _tmpDelFlg = _cursor.getInt(_cursorIndexOfDelFlg);
        // delFlg is read back exactly as stored, so here it may be nonzero, unlike in
        // findByPrimaryKey, where the WHERE clause pins it to 0.
        _result.setDelFlg(_tmpDelFlg);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _result.setErrorMessage(_tmpErrorMessage);
      } else {
        // Null here means that no row with this pair exists at all, flagged or not.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup happens in the same order as in the other lookups: the cursor first, then the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the key lookup with a status check inside the SQL, so the caller does not need to
   * compare downloadStatus after reading.
   */
  @Override
  public DownloadEntity findByPrimaryKeyAndDownloadStatus(final int contentType,
      final int episodeId, final int downloadStatus) {
    // Narrows the key lookup to rows whose downloadStatus also matches. A row that exists with a
    // different status returns null, and so does a row whose delFlg is not 0.
    final String _sql = "select * from DownloadEntity where contentType = ? and episodeId = ? and downloadStatus = ? and delFlg = 0 ";
    int _argCount;
    final RoomSQLiteQuery _statement;
    {
      // Three placeholders are bound in order: contentType, episodeId, downloadStatus. For
      // example, arguments (1, 42, 3) match only a row with contentType 1, episodeId 42,
      // downloadStatus 3 and delFlg 0.
      _argCount = 3;
      _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      _argCount = 1;
      _statement.bindLong(_argCount, contentType);
      _argCount = 2;
      _statement.bindLong(_argCount, episodeId);
      _argCount = 3;
      _statement.bindLong(_argCount, downloadStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfGenreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "genreLabel");
      final int _cursorIndexOfContentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLabel");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUrl");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfThumbnailList = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailList");
      final int _cursorIndexOfPlayLog = CursorUtil.getColumnIndexOrThrow(_cursor, "playLog");
      final int _cursorIndexOfOpeningStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStartTime");
      final int _cursorIndexOfOpeningEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingEndTime");
      final int _cursorIndexOfEndingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingStartTime");
      final int _cursorIndexOfEndingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingEndTime");
      final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
      final int _cursorIndexOfOriginalAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAgeLimit");
      final int _cursorIndexOfAgeLimitText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimitText");
      final int _cursorIndexOfSeekbarThumbnailHorizontalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHorizontalNumber");
      final int _cursorIndexOfSeekbarThumbnailVerticalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailVerticalNumber");
      final int _cursorIndexOfSeekbarThumbnailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailWidth");
      final int _cursorIndexOfSeekbarThumbnailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHeight");
      final int _cursorIndexOfSeekbarThumbnailDisplayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailDisplayInterval");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeByte");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfMemberLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimitDate");
      final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
      final int _cursorIndexOfDownloadDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDateUnix");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlg");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final DownloadEntity _result;
      // A row reaches this point only if it meets all four conditions at once; otherwise the else
      // branch returns null.
      if (_cursor.moveToFirst()) {
        _result = new DownloadEntity();
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _result.setContentId(_tmpContentId);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _result.setEpisodeId(_tmpEpisodeId);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _result.setPlaylistId(_tmpPlaylistId);
        final String _tmpContentTitle;
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmpContentTitle = null;
        } else {
          _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _result.setContentTitle(_tmpContentTitle);
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _result.setEpisodeTitle(_tmpEpisodeTitle);
        final String _tmpGenreLabel;
        if (_cursor.isNull(_cursorIndexOfGenreLabel)) {
          _tmpGenreLabel = null;
        } else {
          _tmpGenreLabel = _cursor.getString(_cursorIndexOfGenreLabel);
        }
        _result.setGenreLabel(_tmpGenreLabel);
        final String _tmpContentLabel;
        if (_cursor.isNull(_cursorIndexOfContentLabel)) {
          _tmpContentLabel = null;
        } else {
          _tmpContentLabel = _cursor.getString(_cursorIndexOfContentLabel);
        }
        _result.setContentLabel(_tmpContentLabel);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        // downloadStatus here equals the argument, because the WHERE clause required it.
        _result.setDownloadStatus(_tmpDownloadStatus);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.setDownloadProgress(_tmpDownloadProgress);
        final int _tmpWifiOnly;
        _tmpWifiOnly = _cursor.getInt(_cursorIndexOfWifiOnly);
        _result.setWifiOnly(_tmpWifiOnly);
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _result.setExternal(_tmpExternal);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _result.setSubtitles(__dataConverter.toSubtitleList(_tmp));
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        _result.setMovieUrl(_tmpMovieUrl);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailList);
        }
        _result.setThumbnailList(__dataConverter.toStringList(_tmp_1));
        final String _tmpPlayLog;
        if (_cursor.isNull(_cursorIndexOfPlayLog)) {
          _tmpPlayLog = null;
        } else {
          _tmpPlayLog = _cursor.getString(_cursorIndexOfPlayLog);
        }
        _result.setPlayLog(_tmpPlayLog);
        final long _tmpOpeningStartTime;
        _tmpOpeningStartTime = _cursor.getLong(_cursorIndexOfOpeningStartTime);
        _result.setOpeningStartTime(_tmpOpeningStartTime);
        final long _tmpOpeningEndTime;
        _tmpOpeningEndTime = _cursor.getLong(_cursorIndexOfOpeningEndTime);
        _result.setOpeningEndTime(_tmpOpeningEndTime);
        final long _tmpEndingStartTime;
        _tmpEndingStartTime = _cursor.getLong(_cursorIndexOfEndingStartTime);
        _result.setEndingStartTime(_tmpEndingStartTime);
        final long _tmpEndingEndTime;
        _tmpEndingEndTime = _cursor.getLong(_cursorIndexOfEndingEndTime);
        _result.setEndingEndTime(_tmpEndingEndTime);
        final String _tmpAgeLimit;
        if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
          _tmpAgeLimit = null;
        } else {
          _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
        }
        _result.setAgeLimit(_tmpAgeLimit);
        final String _tmpOriginalAgeLimit;
        if (_cursor.isNull(_cursorIndexOfOriginalAgeLimit)) {
          _tmpOriginalAgeLimit = null;
        } else {
          _tmpOriginalAgeLimit = _cursor.getString(_cursorIndexOfOriginalAgeLimit);
        }
        _result.setOriginalAgeLimit(_tmpOriginalAgeLimit);
        final String _tmpAgeLimitText;
        if (_cursor.isNull(_cursorIndexOfAgeLimitText)) {
          _tmpAgeLimitText = null;
        } else {
          _tmpAgeLimitText = _cursor.getString(_cursorIndexOfAgeLimitText);
        }
        _result.setAgeLimitText(_tmpAgeLimitText);
        final int _tmpSeekbarThumbnailHorizontalNumber;
        _tmpSeekbarThumbnailHorizontalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHorizontalNumber);
        _result.setSeekbarThumbnailHorizontalNumber(_tmpSeekbarThumbnailHorizontalNumber);
        final int _tmpSeekbarThumbnailVerticalNumber;
        _tmpSeekbarThumbnailVerticalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailVerticalNumber);
        _result.setSeekbarThumbnailVerticalNumber(_tmpSeekbarThumbnailVerticalNumber);
        final int _tmpSeekbarThumbnailWidth;
        _tmpSeekbarThumbnailWidth = _cursor.getInt(_cursorIndexOfSeekbarThumbnailWidth);
        _result.setSeekbarThumbnailWidth(_tmpSeekbarThumbnailWidth);
        final int _tmpSeekbarThumbnailHeight;
        _tmpSeekbarThumbnailHeight = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHeight);
        _result.setSeekbarThumbnailHeight(_tmpSeekbarThumbnailHeight);
        final int _tmpSeekbarThumbnailDisplayInterval;
        _tmpSeekbarThumbnailDisplayInterval = _cursor.getInt(_cursorIndexOfSeekbarThumbnailDisplayInterval);
        _result.setSeekbarThumbnailDisplayInterval(_tmpSeekbarThumbnailDisplayInterval);
        final long _tmpFileSizeByte;
        _tmpFileSizeByte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _result.setFileSizeByte(_tmpFileSizeByte);
        final String _tmpDownloadDate;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _cursor.getString(_cursorIndexOfDownloadDate);
        }
        _result.setDownloadDate(_tmpDownloadDate);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpMemberLimitDate;
        if (_cursor.isNull(_cursorIndexOfMemberLimitDate)) {
          _tmpMemberLimitDate = null;
        } else {
          _tmpMemberLimitDate = _cursor.getString(_cursorIndexOfMemberLimitDate);
        }
        _result.setMemberLimitDate(_tmpMemberLimitDate);
        final long _tmpDownloadLimit;
        _tmpDownloadLimit = _cursor.getLong(_cursorIndexOfDownloadLimit);
        _result.setDownloadLimit(_tmpDownloadLimit);
        final long _tmpDownloadDateUnix;
        _tmpDownloadDateUnix = _cursor.getLong(_cursorIndexOfDownloadDateUnix);
        _result.setDownloadDateUnix(_tmpDownloadDateUnix);
        final int _tmpDelFlg;
        _tmpDelFlg = _cursor.getInt(_cursorIndexOfDelFlg);
        _result.setDelFlg(_tmpDelFlg);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _result.setErrorMessage(_tmpErrorMessage);
      } else {
        // A null result cannot tell the caller which of the four conditions failed.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with delFlg 0 for one contentType and contentId pair, ordered by createDate.
   */
  @Override
  public List<DownloadEntity> findByContentId(final int contentType, final int contentId) {
    // Matches on contentId rather than episodeId, so several episodes of one content can come back
    // together. ORDER BY sorts createDate ascending as text, and in SQLite rows with a NULL
    // createDate sort first.
    final String _sql = "select * from DownloadEntity where contentType = ? and contentId = ? and delFlg = 0 order by createDate ";
    int _argCount;
    final RoomSQLiteQuery _statement;
    {
      _argCount = 2;
      _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      _argCount = 1;
      // The second argument is contentId, bound at placeholder 2 to match the SQL; it is not an
      // episodeId.
      _statement.bindLong(_argCount, contentType);
      _argCount = 2;
      _statement.bindLong(_argCount, contentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indices are found once for the whole result set and then reused on every pass
      // of the loop below.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfGenreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "genreLabel");
      final int _cursorIndexOfContentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLabel");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUrl");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfThumbnailList = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailList");
      final int _cursorIndexOfPlayLog = CursorUtil.getColumnIndexOrThrow(_cursor, "playLog");
      final int _cursorIndexOfOpeningStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStartTime");
      final int _cursorIndexOfOpeningEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingEndTime");
      final int _cursorIndexOfEndingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingStartTime");
      final int _cursorIndexOfEndingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingEndTime");
      final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
      final int _cursorIndexOfOriginalAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAgeLimit");
      final int _cursorIndexOfAgeLimitText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimitText");
      final int _cursorIndexOfSeekbarThumbnailHorizontalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHorizontalNumber");
      final int _cursorIndexOfSeekbarThumbnailVerticalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailVerticalNumber");
      final int _cursorIndexOfSeekbarThumbnailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailWidth");
      final int _cursorIndexOfSeekbarThumbnailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHeight");
      final int _cursorIndexOfSeekbarThumbnailDisplayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailDisplayInterval");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeByte");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfMemberLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimitDate");
      final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
      final int _cursorIndexOfDownloadDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDateUnix");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlg");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // The list is presized to the cursor's row count. An empty result returns an empty list, not
      // null.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      // Starting from the position before the first row, moveToNext visits each row once, in the
      // order the query returned them, and the list keeps that order.
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        // A new entity is created for each row, so the returned items share no state with one
        // another.
        _item = new DownloadEntity();
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _item.setContentId(_tmpContentId);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _item.setEpisodeId(_tmpEpisodeId);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _item.setPlaylistId(_tmpPlaylistId);
        final String _tmpContentTitle;
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmpContentTitle = null;
        } else {
          _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _item.setContentTitle(_tmpContentTitle);
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _item.setEpisodeTitle(_tmpEpisodeTitle);
        final String _tmpGenreLabel;
        if (_cursor.isNull(_cursorIndexOfGenreLabel)) {
          _tmpGenreLabel = null;
        } else {
          _tmpGenreLabel = _cursor.getString(_cursorIndexOfGenreLabel);
        }
        _item.setGenreLabel(_tmpGenreLabel);
        final String _tmpContentLabel;
        if (_cursor.isNull(_cursorIndexOfContentLabel)) {
          _tmpContentLabel = null;
        } else {
          _tmpContentLabel = _cursor.getString(_cursorIndexOfContentLabel);
        }
        _item.setContentLabel(_tmpContentLabel);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.setDownloadProgress(_tmpDownloadProgress);
        final int _tmpWifiOnly;
        _tmpWifiOnly = _cursor.getInt(_cursorIndexOfWifiOnly);
        _item.setWifiOnly(_tmpWifiOnly);
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _item.setExternal(_tmpExternal);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _item.setSubtitles(__dataConverter.toSubtitleList(_tmp));
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        _item.setMovieUrl(_tmpMovieUrl);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailList);
        }
        _item.setThumbnailList(__dataConverter.toStringList(_tmp_1));
        final String _tmpPlayLog;
        if (_cursor.isNull(_cursorIndexOfPlayLog)) {
          _tmpPlayLog = null;
        } else {
          _tmpPlayLog = _cursor.getString(_cursorIndexOfPlayLog);
        }
        _item.setPlayLog(_tmpPlayLog);
        final long _tmpOpeningStartTime;
        _tmpOpeningStartTime = _cursor.getLong(_cursorIndexOfOpeningStartTime);
        _item.setOpeningStartTime(_tmpOpeningStartTime);
        final long _tmpOpeningEndTime;
        _tmpOpeningEndTime = _cursor.getLong(_cursorIndexOfOpeningEndTime);
        _item.setOpeningEndTime(_tmpOpeningEndTime);
        final long _tmpEndingStartTime;
        _tmpEndingStartTime = _cursor.getLong(_cursorIndexOfEndingStartTime);
        _item.setEndingStartTime(_tmpEndingStartTime);
        final long _tmpEndingEndTime;
        _tmpEndingEndTime = _cursor.getLong(_cursorIndexOfEndingEndTime);
        _item.setEndingEndTime(_tmpEndingEndTime);
        final String _tmpAgeLimit;
        if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
          _tmpAgeLimit = null;
        } else {
          _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
        }
        _item.setAgeLimit(_tmpAgeLimit);
        final String _tmpOriginalAgeLimit;
        if (_cursor.isNull(_cursorIndexOfOriginalAgeLimit)) {
          _tmpOriginalAgeLimit = null;
        } else {
          _tmpOriginalAgeLimit = _cursor.getString(_cursorIndexOfOriginalAgeLimit);
        }
        _item.setOriginalAgeLimit(_tmpOriginalAgeLimit);
        final String _tmpAgeLimitText;
        if (_cursor.isNull(_cursorIndexOfAgeLimitText)) {
          _tmpAgeLimitText = null;
        } else {
          _tmpAgeLimitText = _cursor.getString(_cursorIndexOfAgeLimitText);
        }
        _item.setAgeLimitText(_tmpAgeLimitText);
        final int _tmpSeekbarThumbnailHorizontalNumber;
        _tmpSeekbarThumbnailHorizontalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHorizontalNumber);
        _item.setSeekbarThumbnailHorizontalNumber(_tmpSeekbarThumbnailHorizontalNumber);
        final int _tmpSeekbarThumbnailVerticalNumber;
        _tmpSeekbarThumbnailVerticalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailVerticalNumber);
        _item.setSeekbarThumbnailVerticalNumber(_tmpSeekbarThumbnailVerticalNumber);
        final int _tmpSeekbarThumbnailWidth;
        _tmpSeekbarThumbnailWidth = _cursor.getInt(_cursorIndexOfSeekbarThumbnailWidth);
        _item.setSeekbarThumbnailWidth(_tmpSeekbarThumbnailWidth);
        final int _tmpSeekbarThumbnailHeight;
        _tmpSeekbarThumbnailHeight = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHeight);
        _item.setSeekbarThumbnailHeight(_tmpSeekbarThumbnailHeight);
        final int _tmpSeekbarThumbnailDisplayInterval;
        _tmpSeekbarThumbnailDisplayInterval = _cursor.getInt(_cursorIndexOfSeekbarThumbnailDisplayInterval);
        _item.setSeekbarThumbnailDisplayInterval(_tmpSeekbarThumbnailDisplayInterval);
        final long _tmpFileSizeByte;
        _tmpFileSizeByte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.setFileSizeByte(_tmpFileSizeByte);
        final String _tmpDownloadDate;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _cursor.getString(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(_tmpDownloadDate);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item.setCreateDate(_tmpCreateDate);
        final String _tmpMemberLimitDate;
        if (_cursor.isNull(_cursorIndexOfMemberLimitDate)) {
          _tmpMemberLimitDate = null;
        } else {
          _tmpMemberLimitDate = _cursor.getString(_cursorIndexOfMemberLimitDate);
        }
        _item.setMemberLimitDate(_tmpMemberLimitDate);
        final long _tmpDownloadLimit;
        _tmpDownloadLimit = _cursor.getLong(_cursorIndexOfDownloadLimit);
        _item.setDownloadLimit(_tmpDownloadLimit);
        final long _tmpDownloadDateUnix;
        _tmpDownloadDateUnix = _cursor.getLong(_cursorIndexOfDownloadDateUnix);
        _item.setDownloadDateUnix(_tmpDownloadDateUnix);
        final int _tmpDelFlg;
        _tmpDelFlg = _cursor.getInt(_cursorIndexOfDelFlg);
        _item.setDelFlg(_tmpDelFlg);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _item.setErrorMessage(_tmpErrorMessage);
        // Items are appended in cursor order, so the list keeps the createDate order from the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally even when a row fails to map; in that case the exception
      // propagates and no list is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with delFlg 0 in one playlist, across all content types, ordered by
   * createDate.
   */
  @Override
  public List<DownloadEntity> findByPlaylistId(final int playlistId) {
    // Filters on playlistId alone. Rows with different contentType values can share a playlist,
    // and all of them come back in one list.
    final String _sql = "select * from DownloadEntity where playlistId = ? and delFlg = 0 order by createDate ";
    // With a single argument, the count passed to acquire and the bind index are kept in separate
    // variables instead of one reused variable.
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfGenreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "genreLabel");
      final int _cursorIndexOfContentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLabel");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUrl");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfThumbnailList = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailList");
      final int _cursorIndexOfPlayLog = CursorUtil.getColumnIndexOrThrow(_cursor, "playLog");
      final int _cursorIndexOfOpeningStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStartTime");
      final int _cursorIndexOfOpeningEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingEndTime");
      final int _cursorIndexOfEndingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingStartTime");
      final int _cursorIndexOfEndingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingEndTime");
      final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
      final int _cursorIndexOfOriginalAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAgeLimit");
      final int _cursorIndexOfAgeLimitText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimitText");
      final int _cursorIndexOfSeekbarThumbnailHorizontalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHorizontalNumber");
      final int _cursorIndexOfSeekbarThumbnailVerticalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailVerticalNumber");
      final int _cursorIndexOfSeekbarThumbnailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailWidth");
      final int _cursorIndexOfSeekbarThumbnailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHeight");
      final int _cursorIndexOfSeekbarThumbnailDisplayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailDisplayInterval");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeByte");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfMemberLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimitDate");
      final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
      final int _cursorIndexOfDownloadDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDateUnix");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlg");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // The capacity comes from getCount; the loop then adds exactly one item per row.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _item.setContentId(_tmpContentId);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _item.setEpisodeId(_tmpEpisodeId);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        // playlistId is copied like any other field; in this method it equals the argument for
        // every row returned.
        _item.setPlaylistId(_tmpPlaylistId);
        final String _tmpContentTitle;
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmpContentTitle = null;
        } else {
          _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _item.setContentTitle(_tmpContentTitle);
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _item.setEpisodeTitle(_tmpEpisodeTitle);
        final String _tmpGenreLabel;
        if (_cursor.isNull(_cursorIndexOfGenreLabel)) {
          _tmpGenreLabel = null;
        } else {
          _tmpGenreLabel = _cursor.getString(_cursorIndexOfGenreLabel);
        }
        _item.setGenreLabel(_tmpGenreLabel);
        final String _tmpContentLabel;
        if (_cursor.isNull(_cursorIndexOfContentLabel)) {
          _tmpContentLabel = null;
        } else {
          _tmpContentLabel = _cursor.getString(_cursorIndexOfContentLabel);
        }
        _item.setContentLabel(_tmpContentLabel);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.setDownloadProgress(_tmpDownloadProgress);
        final int _tmpWifiOnly;
        _tmpWifiOnly = _cursor.getInt(_cursorIndexOfWifiOnly);
        _item.setWifiOnly(_tmpWifiOnly);
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _item.setExternal(_tmpExternal);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _item.setSubtitles(__dataConverter.toSubtitleList(_tmp));
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        _item.setMovieUrl(_tmpMovieUrl);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailList);
        }
        _item.setThumbnailList(__dataConverter.toStringList(_tmp_1));
        final String _tmpPlayLog;
        if (_cursor.isNull(_cursorIndexOfPlayLog)) {
          _tmpPlayLog = null;
        } else {
          _tmpPlayLog = _cursor.getString(_cursorIndexOfPlayLog);
        }
        _item.setPlayLog(_tmpPlayLog);
        final long _tmpOpeningStartTime;
        _tmpOpeningStartTime = _cursor.getLong(_cursorIndexOfOpeningStartTime);
        _item.setOpeningStartTime(_tmpOpeningStartTime);
        final long _tmpOpeningEndTime;
        _tmpOpeningEndTime = _cursor.getLong(_cursorIndexOfOpeningEndTime);
        _item.setOpeningEndTime(_tmpOpeningEndTime);
        final long _tmpEndingStartTime;
        _tmpEndingStartTime = _cursor.getLong(_cursorIndexOfEndingStartTime);
        _item.setEndingStartTime(_tmpEndingStartTime);
        final long _tmpEndingEndTime;
        _tmpEndingEndTime = _cursor.getLong(_cursorIndexOfEndingEndTime);
        _item.setEndingEndTime(_tmpEndingEndTime);
        final String _tmpAgeLimit;
        if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
          _tmpAgeLimit = null;
        } else {
          _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
        }
        _item.setAgeLimit(_tmpAgeLimit);
        final String _tmpOriginalAgeLimit;
        if (_cursor.isNull(_cursorIndexOfOriginalAgeLimit)) {
          _tmpOriginalAgeLimit = null;
        } else {
          _tmpOriginalAgeLimit = _cursor.getString(_cursorIndexOfOriginalAgeLimit);
        }
        _item.setOriginalAgeLimit(_tmpOriginalAgeLimit);
        final String _tmpAgeLimitText;
        if (_cursor.isNull(_cursorIndexOfAgeLimitText)) {
          _tmpAgeLimitText = null;
        } else {
          _tmpAgeLimitText = _cursor.getString(_cursorIndexOfAgeLimitText);
        }
        _item.setAgeLimitText(_tmpAgeLimitText);
        final int _tmpSeekbarThumbnailHorizontalNumber;
        _tmpSeekbarThumbnailHorizontalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHorizontalNumber);
        _item.setSeekbarThumbnailHorizontalNumber(_tmpSeekbarThumbnailHorizontalNumber);
        final int _tmpSeekbarThumbnailVerticalNumber;
        _tmpSeekbarThumbnailVerticalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailVerticalNumber);
        _item.setSeekbarThumbnailVerticalNumber(_tmpSeekbarThumbnailVerticalNumber);
        final int _tmpSeekbarThumbnailWidth;
        _tmpSeekbarThumbnailWidth = _cursor.getInt(_cursorIndexOfSeekbarThumbnailWidth);
        _item.setSeekbarThumbnailWidth(_tmpSeekbarThumbnailWidth);
        final int _tmpSeekbarThumbnailHeight;
        _tmpSeekbarThumbnailHeight = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHeight);
        _item.setSeekbarThumbnailHeight(_tmpSeekbarThumbnailHeight);
        final int _tmpSeekbarThumbnailDisplayInterval;
        _tmpSeekbarThumbnailDisplayInterval = _cursor.getInt(_cursorIndexOfSeekbarThumbnailDisplayInterval);
        _item.setSeekbarThumbnailDisplayInterval(_tmpSeekbarThumbnailDisplayInterval);
        final long _tmpFileSizeByte;
        _tmpFileSizeByte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.setFileSizeByte(_tmpFileSizeByte);
        final String _tmpDownloadDate;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _cursor.getString(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(_tmpDownloadDate);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item.setCreateDate(_tmpCreateDate);
        final String _tmpMemberLimitDate;
        if (_cursor.isNull(_cursorIndexOfMemberLimitDate)) {
          _tmpMemberLimitDate = null;
        } else {
          _tmpMemberLimitDate = _cursor.getString(_cursorIndexOfMemberLimitDate);
        }
        _item.setMemberLimitDate(_tmpMemberLimitDate);
        final long _tmpDownloadLimit;
        _tmpDownloadLimit = _cursor.getLong(_cursorIndexOfDownloadLimit);
        _item.setDownloadLimit(_tmpDownloadLimit);
        final long _tmpDownloadDateUnix;
        _tmpDownloadDateUnix = _cursor.getLong(_cursorIndexOfDownloadDateUnix);
        _item.setDownloadDateUnix(_tmpDownloadDateUnix);
        final int _tmpDelFlg;
        _tmpDelFlg = _cursor.getInt(_cursorIndexOfDelFlg);
        _item.setDelFlg(_tmpDelFlg);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _item.setErrorMessage(_tmpErrorMessage);
        _result.add(_item);
      }
      // With no matching rows, this returns the empty list created above, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds up fileSizeByte, as a long, over the rows with delFlg 0 and the given external value.
   */
  @Override
  public long sumFileSize(final int external) {
    // Adds fileSizeByte over rows whose external equals the argument and whose delFlg is 0. For
    // two such rows of 100 and 250 bytes, the result is 350; rows with any other external value
    // are left out.
    final String _sql = "select sum(fileSizeByte) from DownloadEntity where external = ? and delFlg = 0 ";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The single placeholder receives the external value to compare against.
    _statement.bindLong(_argIndex, external);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query without GROUP BY returns one row even when no rows match, so
      // moveToFirst normally succeeds. The else branch covers a cursor that has no rows at all.
      if (_cursor.moveToFirst()) {
        // The result has exactly one column, the sum, so it is read by position rather than by
        // name.
        _result = _cursor.getLong(0);
      } else {
        // 0 is returned when the cursor has no row.
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup works as in the entity queries: the cursor is closed, then the pooled query is
      // released, even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with delFlg 0 and one downloadStatus, ordered by createDate. The List overload
   * below does the same for several statuses at once.
   */
  @Override
  public List<DownloadEntity> findByDownloadStatus(final int downloadStatus) {
    // Sorted ascending by the createDate text, with the delFlg filter, like the other list
    // queries.
    final String _sql = "select * from DownloadEntity where downloadStatus = ? and delFlg = 0 order by createDate ";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The single status value is bound at placeholder 1.
    _statement.bindLong(_argIndex, downloadStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfGenreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "genreLabel");
      final int _cursorIndexOfContentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLabel");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUrl");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfThumbnailList = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailList");
      final int _cursorIndexOfPlayLog = CursorUtil.getColumnIndexOrThrow(_cursor, "playLog");
      final int _cursorIndexOfOpeningStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStartTime");
      final int _cursorIndexOfOpeningEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingEndTime");
      final int _cursorIndexOfEndingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingStartTime");
      final int _cursorIndexOfEndingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingEndTime");
      final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
      final int _cursorIndexOfOriginalAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAgeLimit");
      final int _cursorIndexOfAgeLimitText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimitText");
      final int _cursorIndexOfSeekbarThumbnailHorizontalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHorizontalNumber");
      final int _cursorIndexOfSeekbarThumbnailVerticalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailVerticalNumber");
      final int _cursorIndexOfSeekbarThumbnailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailWidth");
      final int _cursorIndexOfSeekbarThumbnailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHeight");
      final int _cursorIndexOfSeekbarThumbnailDisplayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailDisplayInterval");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeByte");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfMemberLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimitDate");
      final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
      final int _cursorIndexOfDownloadDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDateUnix");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlg");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // The list is presized to the cursor's row count and returned empty when no row has this
      // status.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _item.setContentId(_tmpContentId);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _item.setEpisodeId(_tmpEpisodeId);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _item.setPlaylistId(_tmpPlaylistId);
        final String _tmpContentTitle;
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmpContentTitle = null;
        } else {
          _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _item.setContentTitle(_tmpContentTitle);
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _item.setEpisodeTitle(_tmpEpisodeTitle);
        final String _tmpGenreLabel;
        if (_cursor.isNull(_cursorIndexOfGenreLabel)) {
          _tmpGenreLabel = null;
        } else {
          _tmpGenreLabel = _cursor.getString(_cursorIndexOfGenreLabel);
        }
        _item.setGenreLabel(_tmpGenreLabel);
        final String _tmpContentLabel;
        if (_cursor.isNull(_cursorIndexOfContentLabel)) {
          _tmpContentLabel = null;
        } else {
          _tmpContentLabel = _cursor.getString(_cursorIndexOfContentLabel);
        }
        _item.setContentLabel(_tmpContentLabel);
        final int _tmpDownloadStatus;
        // downloadStatus of each item equals the argument, because the WHERE clause requires it.
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownloadStatus(_tmpDownloadStatus);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item.setDownloadProgress(_tmpDownloadProgress);
        final int _tmpWifiOnly;
        _tmpWifiOnly = _cursor.getInt(_cursorIndexOfWifiOnly);
        _item.setWifiOnly(_tmpWifiOnly);
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _item.setExternal(_tmpExternal);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _item.setSubtitles(__dataConverter.toSubtitleList(_tmp));
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        _item.setMovieUrl(_tmpMovieUrl);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailList);
        }
        _item.setThumbnailList(__dataConverter.toStringList(_tmp_1));
        final String _tmpPlayLog;
        if (_cursor.isNull(_cursorIndexOfPlayLog)) {
          _tmpPlayLog = null;
        } else {
          _tmpPlayLog = _cursor.getString(_cursorIndexOfPlayLog);
        }
        _item.setPlayLog(_tmpPlayLog);
        final long _tmpOpeningStartTime;
        _tmpOpeningStartTime = _cursor.getLong(_cursorIndexOfOpeningStartTime);
        _item.setOpeningStartTime(_tmpOpeningStartTime);
        final long _tmpOpeningEndTime;
        _tmpOpeningEndTime = _cursor.getLong(_cursorIndexOfOpeningEndTime);
        _item.setOpeningEndTime(_tmpOpeningEndTime);
        final long _tmpEndingStartTime;
        _tmpEndingStartTime = _cursor.getLong(_cursorIndexOfEndingStartTime);
        _item.setEndingStartTime(_tmpEndingStartTime);
        final long _tmpEndingEndTime;
        _tmpEndingEndTime = _cursor.getLong(_cursorIndexOfEndingEndTime);
        _item.setEndingEndTime(_tmpEndingEndTime);
        final String _tmpAgeLimit;
        if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
          _tmpAgeLimit = null;
        } else {
          _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
        }
        _item.setAgeLimit(_tmpAgeLimit);
        final String _tmpOriginalAgeLimit;
        if (_cursor.isNull(_cursorIndexOfOriginalAgeLimit)) {
          _tmpOriginalAgeLimit = null;
        } else {
          _tmpOriginalAgeLimit = _cursor.getString(_cursorIndexOfOriginalAgeLimit);
        }
        _item.setOriginalAgeLimit(_tmpOriginalAgeLimit);
        final String _tmpAgeLimitText;
        if (_cursor.isNull(_cursorIndexOfAgeLimitText)) {
          _tmpAgeLimitText = null;
        } else {
          _tmpAgeLimitText = _cursor.getString(_cursorIndexOfAgeLimitText);
        }
        _item.setAgeLimitText(_tmpAgeLimitText);
        final int _tmpSeekbarThumbnailHorizontalNumber;
        _tmpSeekbarThumbnailHorizontalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHorizontalNumber);
        _item.setSeekbarThumbnailHorizontalNumber(_tmpSeekbarThumbnailHorizontalNumber);
        final int _tmpSeekbarThumbnailVerticalNumber;
        _tmpSeekbarThumbnailVerticalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailVerticalNumber);
        _item.setSeekbarThumbnailVerticalNumber(_tmpSeekbarThumbnailVerticalNumber);
        final int _tmpSeekbarThumbnailWidth;
        _tmpSeekbarThumbnailWidth = _cursor.getInt(_cursorIndexOfSeekbarThumbnailWidth);
        _item.setSeekbarThumbnailWidth(_tmpSeekbarThumbnailWidth);
        final int _tmpSeekbarThumbnailHeight;
        _tmpSeekbarThumbnailHeight = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHeight);
        _item.setSeekbarThumbnailHeight(_tmpSeekbarThumbnailHeight);
        final int _tmpSeekbarThumbnailDisplayInterval;
        _tmpSeekbarThumbnailDisplayInterval = _cursor.getInt(_cursorIndexOfSeekbarThumbnailDisplayInterval);
        _item.setSeekbarThumbnailDisplayInterval(_tmpSeekbarThumbnailDisplayInterval);
        final long _tmpFileSizeByte;
        _tmpFileSizeByte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item.setFileSizeByte(_tmpFileSizeByte);
        final String _tmpDownloadDate;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _cursor.getString(_cursorIndexOfDownloadDate);
        }
        _item.setDownloadDate(_tmpDownloadDate);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item.setCreateDate(_tmpCreateDate);
        final String _tmpMemberLimitDate;
        if (_cursor.isNull(_cursorIndexOfMemberLimitDate)) {
          _tmpMemberLimitDate = null;
        } else {
          _tmpMemberLimitDate = _cursor.getString(_cursorIndexOfMemberLimitDate);
        }
        _item.setMemberLimitDate(_tmpMemberLimitDate);
        final long _tmpDownloadLimit;
        _tmpDownloadLimit = _cursor.getLong(_cursorIndexOfDownloadLimit);
        _item.setDownloadLimit(_tmpDownloadLimit);
        final long _tmpDownloadDateUnix;
        _tmpDownloadDateUnix = _cursor.getLong(_cursorIndexOfDownloadDateUnix);
        _item.setDownloadDateUnix(_tmpDownloadDateUnix);
        final int _tmpDelFlg;
        _tmpDelFlg = _cursor.getInt(_cursorIndexOfDelFlg);
        _item.setDelFlg(_tmpDelFlg);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _item.setErrorMessage(_tmpErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with delFlg 0 whose downloadStatus is any of the given values. The SQL text is
   * built on each call to fit the list size.
   */
  @Override
  public List<DownloadEntity> findByDownloadStatus(final List<Integer> downloadStatusArray) {
    // The SQL is assembled here instead of being a constant, because the number of placeholders in
    // the IN list depends on the argument.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from DownloadEntity where downloadStatus in (");
    // downloadStatusArray must not be null, since size() is called on it immediately.
    final int _inputSize = downloadStatusArray.size();
    // Appends one question mark per element, separated by commas. For example, a list of 3
    // elements produces in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The fixed tail closes the IN list and adds the same delFlg filter and createDate ordering as
    // the single-status overload.
    _stringBuilder.append(") and delFlg = 0 order by createDate ");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments plus one per list element; the pooled query is acquired with exactly that
    // many slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in list order starting at index 1. A null element binds SQL NULL, which
    // no row equals inside IN, so it adds no matches. Duplicate values only repeat a placeholder;
    // a row matching them still appears once.
    for (Integer _item : downloadStatusArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // The index advances once per element, null or not, so element k is bound at placeholder k +
      // 1.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfGenreLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "genreLabel");
      final int _cursorIndexOfContentLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLabel");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUrl");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfThumbnailList = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailList");
      final int _cursorIndexOfPlayLog = CursorUtil.getColumnIndexOrThrow(_cursor, "playLog");
      final int _cursorIndexOfOpeningStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingStartTime");
      final int _cursorIndexOfOpeningEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openingEndTime");
      final int _cursorIndexOfEndingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingStartTime");
      final int _cursorIndexOfEndingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingEndTime");
      final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimit");
      final int _cursorIndexOfOriginalAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "originalAgeLimit");
      final int _cursorIndexOfAgeLimitText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageLimitText");
      final int _cursorIndexOfSeekbarThumbnailHorizontalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHorizontalNumber");
      final int _cursorIndexOfSeekbarThumbnailVerticalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailVerticalNumber");
      final int _cursorIndexOfSeekbarThumbnailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailWidth");
      final int _cursorIndexOfSeekbarThumbnailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailHeight");
      final int _cursorIndexOfSeekbarThumbnailDisplayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "seekbarThumbnailDisplayInterval");
      final int _cursorIndexOfFileSizeByte = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeByte");
      final int _cursorIndexOfDownloadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfMemberLimitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimitDate");
      final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
      final int _cursorIndexOfDownloadDateUnix = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadDateUnix");
      final int _cursorIndexOfDelFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlg");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // Rows matching any of the listed statuses come back in one list, ordered by createDate, not
      // grouped by status.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item_1;
        _item_1 = new DownloadEntity();
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.setContentId(_tmpContentId);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _item_1.setEpisodeId(_tmpEpisodeId);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _item_1.setPlaylistId(_tmpPlaylistId);
        final String _tmpContentTitle;
        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
          _tmpContentTitle = null;
        } else {
          _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle);
        }
        _item_1.setContentTitle(_tmpContentTitle);
        final String _tmpEpisodeTitle;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisodeTitle = null;
        } else {
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _item_1.setEpisodeTitle(_tmpEpisodeTitle);
        final String _tmpGenreLabel;
        if (_cursor.isNull(_cursorIndexOfGenreLabel)) {
          _tmpGenreLabel = null;
        } else {
          _tmpGenreLabel = _cursor.getString(_cursorIndexOfGenreLabel);
        }
        _item_1.setGenreLabel(_tmpGenreLabel);
        final String _tmpContentLabel;
        if (_cursor.isNull(_cursorIndexOfContentLabel)) {
          _tmpContentLabel = null;
        } else {
          _tmpContentLabel = _cursor.getString(_cursorIndexOfContentLabel);
        }
        _item_1.setContentLabel(_tmpContentLabel);
        final int _tmpDownloadStatus;
        // The status read back shows which requested value each row matched, since the list mixes
        // rows of several statuses.
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item_1.setDownloadStatus(_tmpDownloadStatus);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _item_1.setDownloadProgress(_tmpDownloadProgress);
        final int _tmpWifiOnly;
        _tmpWifiOnly = _cursor.getInt(_cursorIndexOfWifiOnly);
        _item_1.setWifiOnly(_tmpWifiOnly);
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _item_1.setExternal(_tmpExternal);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _item_1.setSubtitles(__dataConverter.toSubtitleList(_tmp));
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        _item_1.setMovieUrl(_tmpMovieUrl);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item_1.setTotalTime(_tmpTotalTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnailList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailList);
        }
        _item_1.setThumbnailList(__dataConverter.toStringList(_tmp_1));
        final String _tmpPlayLog;
        if (_cursor.isNull(_cursorIndexOfPlayLog)) {
          _tmpPlayLog = null;
        } else {
          _tmpPlayLog = _cursor.getString(_cursorIndexOfPlayLog);
        }
        _item_1.setPlayLog(_tmpPlayLog);
        final long _tmpOpeningStartTime;
        _tmpOpeningStartTime = _cursor.getLong(_cursorIndexOfOpeningStartTime);
        _item_1.setOpeningStartTime(_tmpOpeningStartTime);
        final long _tmpOpeningEndTime;
        _tmpOpeningEndTime = _cursor.getLong(_cursorIndexOfOpeningEndTime);
        _item_1.setOpeningEndTime(_tmpOpeningEndTime);
        final long _tmpEndingStartTime;
        _tmpEndingStartTime = _cursor.getLong(_cursorIndexOfEndingStartTime);
        _item_1.setEndingStartTime(_tmpEndingStartTime);
        final long _tmpEndingEndTime;
        _tmpEndingEndTime = _cursor.getLong(_cursorIndexOfEndingEndTime);
        _item_1.setEndingEndTime(_tmpEndingEndTime);
        final String _tmpAgeLimit;
        if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
          _tmpAgeLimit = null;
        } else {
          _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
        }
        _item_1.setAgeLimit(_tmpAgeLimit);
        final String _tmpOriginalAgeLimit;
        if (_cursor.isNull(_cursorIndexOfOriginalAgeLimit)) {
          _tmpOriginalAgeLimit = null;
        } else {
          _tmpOriginalAgeLimit = _cursor.getString(_cursorIndexOfOriginalAgeLimit);
        }
        _item_1.setOriginalAgeLimit(_tmpOriginalAgeLimit);
        final String _tmpAgeLimitText;
        if (_cursor.isNull(_cursorIndexOfAgeLimitText)) {
          _tmpAgeLimitText = null;
        } else {
          _tmpAgeLimitText = _cursor.getString(_cursorIndexOfAgeLimitText);
        }
        _item_1.setAgeLimitText(_tmpAgeLimitText);
        final int _tmpSeekbarThumbnailHorizontalNumber;
        _tmpSeekbarThumbnailHorizontalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHorizontalNumber);
        _item_1.setSeekbarThumbnailHorizontalNumber(_tmpSeekbarThumbnailHorizontalNumber);
        final int _tmpSeekbarThumbnailVerticalNumber;
        _tmpSeekbarThumbnailVerticalNumber = _cursor.getInt(_cursorIndexOfSeekbarThumbnailVerticalNumber);
        _item_1.setSeekbarThumbnailVerticalNumber(_tmpSeekbarThumbnailVerticalNumber);
        final int _tmpSeekbarThumbnailWidth;
        _tmpSeekbarThumbnailWidth = _cursor.getInt(_cursorIndexOfSeekbarThumbnailWidth);
        _item_1.setSeekbarThumbnailWidth(_tmpSeekbarThumbnailWidth);
        final int _tmpSeekbarThumbnailHeight;
        _tmpSeekbarThumbnailHeight = _cursor.getInt(_cursorIndexOfSeekbarThumbnailHeight);
        _item_1.setSeekbarThumbnailHeight(_tmpSeekbarThumbnailHeight);
        final int _tmpSeekbarThumbnailDisplayInterval;
        _tmpSeekbarThumbnailDisplayInterval = _cursor.getInt(_cursorIndexOfSeekbarThumbnailDisplayInterval);
        _item_1.setSeekbarThumbnailDisplayInterval(_tmpSeekbarThumbnailDisplayInterval);
        final long _tmpFileSizeByte;
        _tmpFileSizeByte = _cursor.getLong(_cursorIndexOfFileSizeByte);
        _item_1.setFileSizeByte(_tmpFileSizeByte);
        final String _tmpDownloadDate;
        if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
          _tmpDownloadDate = null;
        } else {
          _tmpDownloadDate = _cursor.getString(_cursorIndexOfDownloadDate);
        }
        _item_1.setDownloadDate(_tmpDownloadDate);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item_1.setCreateDate(_tmpCreateDate);
        final String _tmpMemberLimitDate;
        if (_cursor.isNull(_cursorIndexOfMemberLimitDate)) {
          _tmpMemberLimitDate = null;
        } else {
          _tmpMemberLimitDate = _cursor.getString(_cursorIndexOfMemberLimitDate);
        }
        _item_1.setMemberLimitDate(_tmpMemberLimitDate);
        final long _tmpDownloadLimit;
        _tmpDownloadLimit = _cursor.getLong(_cursorIndexOfDownloadLimit);
        _item_1.setDownloadLimit(_tmpDownloadLimit);
        final long _tmpDownloadDateUnix;
        _tmpDownloadDateUnix = _cursor.getLong(_cursorIndexOfDownloadDateUnix);
        _item_1.setDownloadDateUnix(_tmpDownloadDateUnix);
        final int _tmpDelFlg;
        _tmpDelFlg = _cursor.getInt(_cursorIndexOfDelFlg);
        _item_1.setDelFlg(_tmpDelFlg);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _item_1.setErrorMessage(_tmpErrorMessage);
        _result.add(_item_1);
      }
      // An empty list is returned when none of the statuses match, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters to be supplied from outside. The DataConverter this class uses is
   * created by its own field initializer instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
