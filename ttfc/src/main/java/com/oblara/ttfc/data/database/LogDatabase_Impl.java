/*
 * Opens the SQLite log store through Room and exposes one DAO per table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates both tables on a fresh file, drops them on a destructive
 * migration, and on every open compares the live tables column by column with the expected shape,
 * failing the open on any difference. The invalidation tracker watches both tables so observers
 * hear of writes. clearAllTables empties both in one transaction, then checkpoints and vacuums the
 * file, and the DAO getters build each implementation once, lazily, under a lock.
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

import com.oblara.ttfc.data.database.dao.NpfLogDao;
import com.oblara.ttfc.data.database.dao.NpfLogDao_Impl;
import com.oblara.ttfc.data.database.dao.TrackingLogDao;
import com.oblara.ttfc.data.database.dao.TrackingLogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LogDatabase (version 2), in the form Room 2.6 generates. Holds the NPF play-log queue (tb_npf_log) and the tracking-log queue (TrackingLogEntity): rows kept while
 * they could not be sent, read back and deleted by LogSendThread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // Cached DAO; volatile so a thread that sees it non-null in the unlocked check of npfLogDao also
  // sees the fully built instance.
  private volatile NpfLogDao _npfLogDao;

  private volatile TrackingLogDao _trackingLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 2 is compared with the version stored in the file; when they differ
    // Room looks for a migration, and getAutoMigrations below supplies none.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The defaults declared here (0 for c, p and k, '' for key) must match those listed in
        // onValidateSchema, or the open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_npf_log` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c` INTEGER NOT NULL DEFAULT 0, `p` INTEGER NOT NULL DEFAULT 0, `k` INTEGER NOT NULL DEFAULT 0, `key` TEXT NOT NULL DEFAULT '')");
        // Every column except uid is TEXT NOT NULL with no default, so each insert must supply all
        // thirteen values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackingLogEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `memberKind` TEXT NOT NULL, `detail` TEXT NOT NULL, `summary` TEXT NOT NULL, `param` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `membershipNumber` TEXT NOT NULL, `admissionDay` TEXT NOT NULL, `admissionMonth` TEXT NOT NULL, `admissionYm` TEXT NOT NULL, `admissionYmd` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `environment` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash that RoomOpenHelper compares on later opens, catching a
        // schema change made without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72ab46bcde426110b70203482c0e1e0f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays and createAllTables
        // overwrites its row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `tb_npf_log`");
        db.execSQL("DROP TABLE IF EXISTS `TrackingLogEntity`");
        // Registered callbacks are told of the destructive migration; mCallbacks is null when none
        // were added, hence the check.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a fresh file only, forwarding to any registered callbacks.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialized and before callbacks
        // run, so both can use the open database.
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
        // Removes any Room FTS content-sync triggers before migrations change tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of tb_npf_log: uid is the only primary key column (position 1), the rest
        // have position 0 and their declared defaults; TableInfo.equals compares this with what
        // TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsTbNpfLog = new HashMap<String, TableInfo.Column>(5);
        _columnsTbNpfLog.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNpfLog.put("c", new TableInfo.Column("c", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNpfLog.put("p", new TableInfo.Column("p", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNpfLog.put("k", new TableInfo.Column("k", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNpfLog.put("key", new TableInfo.Column("key", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbNpfLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbNpfLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbNpfLog = new TableInfo("tb_npf_log", _columnsTbNpfLog, _foreignKeysTbNpfLog, _indicesTbNpfLog);
        final TableInfo _existingTbNpfLog = TableInfo.read(db, "tb_npf_log");
        // On a mismatch the open fails with both descriptions in the message, which names the
        // entity class NPFLogEntity.
        if (!_infoTbNpfLog.equals(_existingTbNpfLog)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_npf_log(com.oblara.ttfc.data.database.entity.NPFLogEntity).\n"
                  + " Expected:\n" + _infoTbNpfLog + "\n"
                  + " Found:\n" + _existingTbNpfLog);
        }
        // Sized for 14 columns, uid plus the 13 TEXT fields; none declares a default, so each
        // default value is null.
        final HashMap<String, TableInfo.Column> _columnsTrackingLogEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsTrackingLogEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("memberKind", new TableInfo.Column("memberKind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("param", new TableInfo.Column("param", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("membershipNumber", new TableInfo.Column("membershipNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admissionDay", new TableInfo.Column("admissionDay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admissionMonth", new TableInfo.Column("admissionMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admissionYm", new TableInfo.Column("admissionYm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admissionYmd", new TableInfo.Column("admissionYmd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("environment", new TableInfo.Column("environment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingLogEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingLogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingLogEntity = new TableInfo("TrackingLogEntity", _columnsTrackingLogEntity, _foreignKeysTrackingLogEntity, _indicesTrackingLogEntity);
        final TableInfo _existingTrackingLogEntity = TableInfo.read(db, "TrackingLogEntity");
        if (!_infoTrackingLogEntity.equals(_existingTrackingLogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackingLogEntity(com.oblara.ttfc.data.database.entity.TrackingLogEntity).\n"
                  + " Expected:\n" + _infoTrackingLogEntity + "\n"
                  + " Found:\n" + _existingTrackingLogEntity);
        }
        // Reached only when both tables matched their expected shape, letting the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "72ab46bcde426110b70203482c0e1e0f", "87adec6ed202ba3135f2cdab3be110bd");
    // config.name is the database file name; the configured factory builds the helper that invokes
    // the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and observers are
    // tracked on the two named tables only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_npf_log","TrackingLogEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both queues are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_npf_log`");
      _db.execSQL("DELETE FROM `TrackingLogEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file;
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter list its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NpfLogDao.class, NpfLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackingLogDao.class, TrackingLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The empty list leaves Room with no automatic migration to apply when the version changes.
    final List<Migration> _autoMigrations = new java.util.ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NpfLogDao npfLogDao() {
    // Fast path: once built, the cached DAO is returned without taking the lock.
    if (_npfLogDao != null) {
      return _npfLogDao;
    } else {
      synchronized(this) {
        // The re-check under the lock makes sure only one NpfLogDao_Impl is built when two threads
        // race past the unlocked read.
        if(_npfLogDao == null) {
          _npfLogDao = new NpfLogDao_Impl(this);
        }
        return _npfLogDao;
      }
    }
  }

  @Override
  public TrackingLogDao trackingLogDao() {
    // Same lazy, locked creation as npfLogDao, using its own field but the same monitor, this.
    if (_trackingLogDao != null) {
      return _trackingLogDao;
    } else {
      synchronized(this) {
        if(_trackingLogDao == null) {
          _trackingLogDao = new TrackingLogDao_Impl(this);
        }
        return _trackingLogDao;
      }
    }
  }
}
