/*
 * Sets up the SQLite file behind the popup store and hands out its one DAO. createOpenHelper wraps
 * a RoomOpenHelper delegate whose callbacks create, drop, open and validate the tb_popup schema,
 * and RoomDatabase runs every query through the helper it returns. createInvalidationTracker
 * registers tb_popup so observers are told about writes to it. clearAllTables empties that table
 * off the main thread. popupDao builds a PopupDao_Impl bound to this database on its first call
 * and returns that same instance afterwards.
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

import com.oblara.ttfc.data.database.dao.PopupDao;
import com.oblara.ttfc.data.database.dao.PopupDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PopupDatabase (version 1), in the form Room 2.6 generates. Holds tb_popup: the ids of popups the user has checked, which are not shown again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PopupDatabase_Impl extends PopupDatabase {
  // Volatile, so the unlocked null check in popupDao sees an instance published by another thread
  // only once it is fully built.
  private volatile PopupDao _popupDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares it with the file's version
    // and the configured migrations to decide whether to create, migrate or rebuild, calling back
    // into the methods below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // uid is AUTOINCREMENT, so ids are not reused after rows are deleted. popup_id has no
        // unique constraint, so the same popup can be stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_popup` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `popup_id` INTEGER NOT NULL)");
        // room_master_table keeps one row with id 42 holding the identity hash. On later opens
        // RoomOpenHelper compares it with the hash passed to its constructor and refuses a file
        // whose schema differs without a migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46d115c8c4f6bbc646d285ac59063307')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the data table. On a destructive rebuild RoomOpenHelper runs createAllTables
        // next, and its INSERT OR REPLACE rewrites the hash row.
        db.execSQL("DROP TABLE IF EXISTS `tb_popup`");
        // Reads mCallbacks once into a local, so the loop works on one list even if the field
        // changes. A null value means no callback was registered.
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
        // Stores the opened connection and sets up the invalidation tracker on it before user
        // callbacks run, so those callbacks already see change tracking in place.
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
        // Standard pre-migration step that drops FTS sync triggers. This schema defines no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of tb_popup: uid is primary-key column 1 and popup_id is not part of the
        // key (0). Both are NOT NULL integers with no default, and the table has no foreign keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsTbPopup = new HashMap<String, TableInfo.Column>(2);
        _columnsTbPopup.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPopup.put("popup_id", new TableInfo.Column("popup_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPopup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPopup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPopup = new TableInfo("tb_popup", _columnsTbPopup, _foreignKeysTbPopup, _indicesTbPopup);
        // Reads the table as it actually exists in the file. Any difference in columns, key
        // positions or indices fails validation, and the message prints the expected and found
        // shapes side by side.
        final TableInfo _existingTbPopup = TableInfo.read(db, "tb_popup");
        if (!_infoTbPopup.equals(_existingTbPopup)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_popup(com.oblara.ttfc.data.database.entity.PopupEntity).\n"
                  + " Expected:\n" + _infoTbPopup + "\n"
                  + " Found:\n" + _existingTbPopup);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "46d115c8c4f6bbc646d285ac59063307", "04a3ac08831f39fc571274181e0ff986");
    // The helper comes from the configured factory, so the configuration chooses the SQLite
    // implementation. config.name chooses the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only tb_popup is
    // watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_popup");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_popup`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the delete failed. The FULL checkpoint folds the
      // write-ahead log into the main file. VACUUM then shrinks the file, but only when no outer
      // transaction is still open, since SQLite rejects VACUUM inside one.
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
    _typeConvertersMap.put(PopupDao.class, PopupDao_Impl.getRequiredConverters());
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
  public PopupDao popupDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads that both saw null from building two instances.
    if (_popupDao != null) {
      return _popupDao;
    } else {
      synchronized(this) {
        if(_popupDao == null) {
          _popupDao = new PopupDao_Impl(this);
        }
        return _popupDao;
      }
    }
  }
}
