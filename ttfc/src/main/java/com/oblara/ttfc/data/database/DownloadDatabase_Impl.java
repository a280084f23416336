/*
 * Defines a Room database that keeps download records in two tables: DownloadEntity, keyed by
 * content type and episode, and DownloadAllEntity, keyed by content type, content and playlist.
 * createOpenHelper gives Room an open helper at schema version 2. Its delegate creates the tables,
 * drops them on destructive migration, and on each open compares the live schema with the expected
 * columns before any DAO is used. The invalidation tracker watches both tables so that observed
 * queries can be refreshed after writes. The two DAO accessors each build one shared instance
 * bound to this database on first use, and clearAllTables empties both tables in a single
 * transaction.
 */
package com.oblara.ttfc.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.oblara.ttfc.data.database.dao.DownloadAllDao;
import com.oblara.ttfc.data.database.dao.DownloadAllDao_Impl;
import com.oblara.ttfc.data.database.dao.DownloadDao;
import com.oblara.ttfc.data.database.dao.DownloadDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
  // Cached DAO, set once under the lock in downloadDao. It is volatile so the unlocked null check
  // there sees a fully constructed instance.
  private volatile DownloadDao _downloadDao;

  // Cached DAO for downloadAllDao, published the same way as _downloadDao.
  private volatile DownloadAllDao _downloadAllDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 2 is the schema version. The two trailing strings are the identity hash and
    // the legacy hash. RoomOpenHelper compares them with the hash stored in room_master_table to
    // decide whether an existing file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the pair (contentType, episodeId), so contentId and playlistId take
        // no part in uniqueness. For example, rows with contentType 1 and episodeId 10 collide
        // even when their contentId differs. All 37 columns are NOT NULL with no default, so every
        // insert must supply every value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`contentId` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `contentTitle` TEXT NOT NULL, `episodeTitle` TEXT NOT NULL, `genreLabel` TEXT NOT NULL, `contentLabel` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `downloadProgress` INTEGER NOT NULL, `wifiOnly` INTEGER NOT NULL, `external` INTEGER NOT NULL, `subtitles` TEXT NOT NULL, `movieUrl` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `thumbnailList` TEXT NOT NULL, `playLog` TEXT NOT NULL, `openingStartTime` INTEGER NOT NULL, `openingEndTime` INTEGER NOT NULL, `endingStartTime` INTEGER NOT NULL, `endingEndTime` INTEGER NOT NULL, `ageLimit` TEXT NOT NULL, `originalAgeLimit` TEXT NOT NULL, `ageLimitText` TEXT NOT NULL, `seekbarThumbnailHorizontalNumber` INTEGER NOT NULL, `seekbarThumbnailVerticalNumber` INTEGER NOT NULL, `seekbarThumbnailWidth` INTEGER NOT NULL, `seekbarThumbnailHeight` INTEGER NOT NULL, `seekbarThumbnailDisplayInterval` INTEGER NOT NULL, `fileSizeByte` INTEGER NOT NULL, `downloadDate` TEXT NOT NULL, `createDate` TEXT NOT NULL, `memberLimitDate` TEXT NOT NULL, `downloadLimit` INTEGER NOT NULL, `downloadDateUnix` INTEGER NOT NULL, `delFlg` INTEGER NOT NULL, `errorMessage` TEXT NOT NULL, PRIMARY KEY(`contentType`, `episodeId`))");
        // Uniqueness here spans three columns. The same contentType and contentId can appear once
        // per playlistId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadAllEntity` (`contentType` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `finishDownloadCount` INTEGER NOT NULL, `allDownloadCount` INTEGER NOT NULL, `createDate` TEXT NOT NULL, PRIMARY KEY(`contentType`, `contentId`, `playlistId`))");
        // room_master_table holds the schema hash that later opens read back.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so recreating the tables overwrites
        // the hash instead of adding a second row. The string must stay equal to the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eba5c81f9a60dd876ed6685ae2244f7c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table survives and is overwritten
        // when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadAllEntity`");
        // mCallbacks is null when no callback was registered. Callbacks learn of the destructive
        // migration only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, on a brand-new file, after createAllTables has built the tables, so callbacks
        // can seed data into them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run. A callback
        // that reads or writes through this database therefore already has change tracking in
        // place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes Room's FTS sync triggers so the steps can
        // alter tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of DownloadEntity, sized for its 37 columns. In each Column the fourth
        // argument is the column's 1-based position in the primary key, and 0 means the column is
        // not in the key. Here contentType is 1 and episodeId is 2, matching PRIMARY
        // KEY(`contentType`, `episodeId`). Changing the order in only one place makes validation
        // fail.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(37);
        _columnsDownloadEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("contentTitle", new TableInfo.Column("contentTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("genreLabel", new TableInfo.Column("genreLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("contentLabel", new TableInfo.Column("contentLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("downloadProgress", new TableInfo.Column("downloadProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("wifiOnly", new TableInfo.Column("wifiOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("subtitles", new TableInfo.Column("subtitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("movieUrl", new TableInfo.Column("movieUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("thumbnailList", new TableInfo.Column("thumbnailList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("playLog", new TableInfo.Column("playLog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("openingStartTime", new TableInfo.Column("openingStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("openingEndTime", new TableInfo.Column("openingEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("endingStartTime", new TableInfo.Column("endingStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("endingEndTime", new TableInfo.Column("endingEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("ageLimit", new TableInfo.Column("ageLimit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("originalAgeLimit", new TableInfo.Column("originalAgeLimit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("ageLimitText", new TableInfo.Column("ageLimitText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("seekbarThumbnailHorizontalNumber", new TableInfo.Column("seekbarThumbnailHorizontalNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("seekbarThumbnailVerticalNumber", new TableInfo.Column("seekbarThumbnailVerticalNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("seekbarThumbnailWidth", new TableInfo.Column("seekbarThumbnailWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("seekbarThumbnailHeight", new TableInfo.Column("seekbarThumbnailHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("seekbarThumbnailDisplayInterval", new TableInfo.Column("seekbarThumbnailDisplayInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("fileSizeByte", new TableInfo.Column("fileSizeByte", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("downloadDate", new TableInfo.Column("downloadDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("memberLimitDate", new TableInfo.Column("memberLimitDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("downloadLimit", new TableInfo.Column("downloadLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("downloadDateUnix", new TableInfo.Column("downloadDateUnix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("delFlg", new TableInfo.Column("delFlg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to the real table by hand
        // would also cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        // TableInfo.read loads the table's actual columns, keys and indices from SQLite. equals
        // then compares them with the expected layout, so a missing column or a changed type,
        // nullability or key position yields a failed result.
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, "DownloadEntity");
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          // Validation returns on the first mismatch, so DownloadAllEntity is not checked when
          // DownloadEntity already differs. The message places the expected and found layouts side
          // by side for the error RoomOpenHelper raises.
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntity(com.oblara.ttfc.data.database.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
        // Expected layout of DownloadAllEntity. Key positions 1, 2 and 3 follow the order
        // contentType, contentId, playlistId in its PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsDownloadAllEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloadAllEntity.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAllEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAllEntity.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAllEntity.put("finishDownloadCount", new TableInfo.Column("finishDownloadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAllEntity.put("allDownloadCount", new TableInfo.Column("allDownloadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAllEntity.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadAllEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadAllEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadAllEntity = new TableInfo("DownloadAllEntity", _columnsDownloadAllEntity, _foreignKeysDownloadAllEntity, _indicesDownloadAllEntity);
        final TableInfo _existingDownloadAllEntity = TableInfo.read(_db, "DownloadAllEntity");
        if (! _infoDownloadAllEntity.equals(_existingDownloadAllEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadAllEntity(com.oblara.ttfc.data.database.entity.DownloadAllEntity).\n"
                  + " Expected:\n" + _infoDownloadAllEntity + "\n"
                  + " Found:\n" + _existingDownloadAllEntity);
        }
        // Reached only when both tables match exactly. A null message goes with a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eba5c81f9a60dd876ed6685ae2244f7c", "e5c4d193d070904f2c90bc24eb1d6715");
    // Binds the callback to the database name from the configuration. The factory in the
    // configuration chooses the SQLite helper implementation that actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the two entity tables listed below are
    // observed. A new table must be added here for writes to it to reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity","DownloadAllEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows it, because the deletes,
    // checkpoint and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction. If the second throws, the first is rolled back, so
      // neither table is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadEntity`");
      _db.execSQL("DELETE FROM `DownloadAllEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, and rolled back if
      // setTransactionSuccessful was not reached. The checkpoint and VACUUM that follow run on
      // either outcome.
      super.endTransaction();
      // A full WAL checkpoint copies pending pages into the main file before VACUUM. The cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had opened an outer transaction,
      // endTransaction above only closed the nested one and inTransaction stays true, so VACUUM is
      // skipped and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation reports needing.
    // Room uses this map to match DAOs with the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadAllDao.class, DownloadAllDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so the builder does not have to provide any auto-migration spec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared. Upgrading from an older version depends only on migrations
    // registered in the configuration or on destructive migration.
    return Arrays.asList();
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. Inside the lock
    // the field is checked again, so two threads that both saw null still create only one
    // DownloadDao_Impl, and both return that same instance.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public DownloadAllDao downloadAllDao() {
    // Same lazy single-instance scheme as downloadDao. Both accessors lock on this database, so
    // their first calls never run at the same time.
    if (_downloadAllDao != null) {
      return _downloadAllDao;
    } else {
      synchronized(this) {
        if(_downloadAllDao == null) {
          _downloadAllDao = new DownloadAllDao_Impl(this);
        }
        return _downloadAllDao;
      }
    }
  }
}
