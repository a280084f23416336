/*
 * Sets up the SQLite file that holds viewing-status rows and hands out the DAO for them.
 * createOpenHelper gives RoomOpenHelper a version-1 delegate that creates, drops, opens and
 * validates the ViewingStatusLogEntity table, and RoomDatabase uses the returned helper for all
 * access. createInvalidationTracker watches that one table. clearAllTables deletes every row and
 * then compacts the file. sendViewingStatusDao builds a single ViewingStatusLogDao_Impl bound to
 * this database on demand and returns that same instance afterwards.
 */
package com.oblara.ttfc.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.oblara.ttfc.data.database.dao.ViewingStatusLogDao;
import com.oblara.ttfc.data.database.dao.ViewingStatusLogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ViewingStatusLogDatabase (version 1), in the form Room 2.6 generates. Holds ViewingStatusLogEntity: viewing positions kept while offline, one row per content type and
 * episode, sent later by LogSendThread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewingStatusLogDatabase_Impl extends ViewingStatusLogDatabase {
  // Volatile, so sendViewingStatusDao's unlocked read never sees a half-built DAO published by
  // another thread.
  private volatile ViewingStatusLogDao _sendViewingStatusDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is what RoomOpenHelper checks against the file and the configured migrations
    // before choosing create, migrate or destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The primary key is contentType plus episodeId, so contentId is not part of a row's
        // identity. There can be only one row per pair: a row for type 1, episode 7 blocks a
        // second one for the same pair even with a different contentId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ViewingStatusLogEntity` (`contentType` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `currentTime` INTEGER NOT NULL, `viewedPercentage` INTEGER NOT NULL, PRIMARY KEY(`contentType`, `episodeId`))");
        // The single room_master_table row (id 42) stores the identity hash that RoomOpenHelper
        // checks on each later open, rejecting a file built from a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a91092c38f098459273e9d842ec46222')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the data table. In a destructive rebuild RoomOpenHelper calls createAllTables
        // right after, which recreates it and rewrites the hash row.
        db.execSQL("DROP TABLE IF EXISTS `ViewingStatusLogEntity`");
        // A local copy of mCallbacks gives the loop one stable list. A null value means no
        // callbacks were added.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection must be stored and the invalidation tracker set up on it before callbacks
        // run, so callbacks that query or observe the database find it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Pre-migration cleanup of FTS sync triggers. This schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Five NOT NULL integer columns. Key positions are contentType 1 and episodeId 2, matching
        // PRIMARY KEY(contentType, episodeId); the other three are 0 because they are not in the
        // key.
        final HashMap<String, TableInfo.Column> _columnsViewingStatusLogEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsViewingStatusLogEntity.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewingStatusLogEntity.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewingStatusLogEntity.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewingStatusLogEntity.put("currentTime", new TableInfo.Column("currentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewingStatusLogEntity.put("viewedPercentage", new TableInfo.Column("viewedPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewingStatusLogEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewingStatusLogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewingStatusLogEntity = new TableInfo("ViewingStatusLogEntity", _columnsViewingStatusLogEntity, _foreignKeysViewingStatusLogEntity, _indicesViewingStatusLogEntity);
        // Reads the real table from the file. Any mismatch in columns, types, nullability or key
        // order fails validation with both shapes in the message.
        final TableInfo _existingViewingStatusLogEntity = TableInfo.read(db, "ViewingStatusLogEntity");
        if (!_infoViewingStatusLogEntity.equals(_existingViewingStatusLogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ViewingStatusLogEntity(com.oblara.ttfc.data.database.entity.ViewingStatusLogEntity).\n"
                  + " Expected:\n" + _infoViewingStatusLogEntity + "\n"
                  + " Found:\n" + _existingViewingStatusLogEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a91092c38f098459273e9d842ec46222", "ab2eaf386a36b268580be2b05f45e320");
    // The configured factory builds the helper, and config.name chooses the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only ViewingStatusLogEntity is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ViewingStatusLogEntity");
  }

  @Override
  public void clearAllTables() {
    // Blocking disk work, so it is forbidden on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ViewingStatusLogEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the delete failed. The FULL checkpoint moves write-ahead-log pages
      // into the main file, then VACUUM shrinks it, but only outside any enclosing transaction,
      // where SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so this maps its class to an empty list.
    _typeConvertersMap.put(ViewingStatusLogDao.class, ViewingStatusLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new java.util.ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ViewingStatusLogDao sendViewingStatusDao() {
    // Double-checked locking. The unlocked check is the fast path, and the check inside
    // synchronized ensures only one DAO is ever created.
    if (_sendViewingStatusDao != null) {
      return _sendViewingStatusDao;
    } else {
      synchronized(this) {
        if(_sendViewingStatusDao == null) {
          _sendViewingStatusDao = new ViewingStatusLogDao_Impl(this);
        }
        return _sendViewingStatusDao;
      }
    }
  }
}
