/*
 * Defines the SQLite schema for five tables and connects it to Room. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates those tables, plus the
 * room_master_table row that holds the schema identity hash. The platform open helper then calls
 * that delegate on create, open and migration. createInvalidationTracker names the same five
 * tables, so change notification covers exactly this schema. clearAllTables empties every table in
 * one transaction and then compacts the file. Each DAO getter builds its DAO implementation once,
 * binds it to this database, and hands back that same instance afterward.
 */
package com.brinoren.sfs.tenant.common.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brinoren.sfs.tenant.common.database.dao.NPFPutvlDao;
import com.brinoren.sfs.tenant.common.database.dao.NPFPutvlDao_Impl;
import com.brinoren.sfs.tenant.common.database.dao.RegistContentsViewingHistoryDao;
import com.brinoren.sfs.tenant.common.database.dao.RegistContentsViewingHistoryDao_Impl;
import com.brinoren.sfs.tenant.common.database.dao.TrackingLogDao;
import com.brinoren.sfs.tenant.common.database.dao.TrackingLogDao_Impl;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadAllDao;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadAllDao_Impl;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * All schema knowledge sits in the anonymous delegate inside createOpenHelper. The getters at the
 * end override the parent's DAO accessors. A table change must be applied consistently to
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDownloadDatabase_Impl extends VodDownloadDatabase {
  // Set on the first call to vodDownloadDao(). It is volatile so the unlocked fast-path read in
  // the getter never sees a partly built DAO.
  private volatile VodDownloadDao _vodDownloadDao;

  // Lazily filled by registContentsViewingHistoryDao(). It is volatile for the same double-checked
  // read as the other DAO fields.
  private volatile RegistContentsViewingHistoryDao _registContentsViewingHistoryDao;

  // Lazily filled by vodDownloadAllDao(), under the shared lock on this.
  private volatile VodDownloadAllDao _vodDownloadAllDao;

  // Lazily filled by npfPutvlDao(). The field and getter names differ in capitalisation, so keep
  // both when renaming.
  private volatile NPFPutvlDao _nPFPutvlDao;

  // Lazily filled by trackingLogDao(), under the shared lock on this.
  private volatile TrackingLogDao _trackingLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. When the on-disk version differs, RoomOpenHelper runs the
    // configured migrations, or dropAllTables then createAllTables when destructive migration
    // applies. The first trailing string must equal the hash written into room_master_table;
    // otherwise the identity check fails on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Casting through Object lets the type test and cast compile between the two unrelated
        // declared types. A platform SQLiteDatabase handle goes through the instrumentation
        // helper, and any other handle executes the SQL directly; both branches run identical SQL.
        if ((Object) _db instanceof SQLiteDatabase) {
          // The composite primary key allows one row per (composed_contents_id, contents_id) pair.
          // Each NOT NULL here must match the notNull flag given in onValidateSchema, or
          // validation rejects the table after a migration.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `VodDownloadEntity` (`composed_contents_id` INTEGER NOT NULL, `contents_id` INTEGER NOT NULL, `composed_contents_title` TEXT, `download_progress` INTEGER NOT NULL, `series_image_url` TEXT, `episode_image_url` TEXT, `image_big_url` TEXT, `download_status` INTEGER NOT NULL, `episode_title` TEXT, `movie_url` TEXT, `screenshot_movie_url` TEXT, `thumbnailset_serializable` BLOB, `subtitle_dfxp_serializable` BLOB, `playlog_key` TEXT, `file_size_byte` INTEGER NOT NULL, `is_external` INTEGER NOT NULL, `is_wifi_only` INTEGER NOT NULL, `display_order` INTEGER NOT NULL, `download_date` TEXT, `create_date` TEXT, `viewing_limit_date` INTEGER NOT NULL, `download_limit_sec` INTEGER NOT NULL, `del_flg` INTEGER NOT NULL, PRIMARY KEY(`composed_contents_id`, `contents_id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `VodDownloadEntity` (`composed_contents_id` INTEGER NOT NULL, `contents_id` INTEGER NOT NULL, `composed_contents_title` TEXT, `download_progress` INTEGER NOT NULL, `series_image_url` TEXT, `episode_image_url` TEXT, `image_big_url` TEXT, `download_status` INTEGER NOT NULL, `episode_title` TEXT, `movie_url` TEXT, `screenshot_movie_url` TEXT, `thumbnailset_serializable` BLOB, `subtitle_dfxp_serializable` BLOB, `playlog_key` TEXT, `file_size_byte` INTEGER NOT NULL, `is_external` INTEGER NOT NULL, `is_wifi_only` INTEGER NOT NULL, `display_order` INTEGER NOT NULL, `download_date` TEXT, `create_date` TEXT, `viewing_limit_date` INTEGER NOT NULL, `download_limit_sec` INTEGER NOT NULL, `del_flg` INTEGER NOT NULL, PRIMARY KEY(`composed_contents_id`, `contents_id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // AUTOINCREMENT means SQLite never reuses a uid. Ids keep rising even after
          // clearAllTables, because DELETE leaves sqlite_sequence untouched.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `RegistContentsViewingHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contents_id` INTEGER NOT NULL, `composed_contents_id` INTEGER NOT NULL, `contents_kind` INTEGER NOT NULL, `download` INTEGER NOT NULL, `viewing_datetime` INTEGER NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RegistContentsViewingHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contents_id` INTEGER NOT NULL, `composed_contents_id` INTEGER NOT NULL, `contents_kind` INTEGER NOT NULL, `download` INTEGER NOT NULL, `viewing_datetime` INTEGER NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Keyed by composed_contents_id alone, so this table holds at most one row per composed
          // content.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `VodDownloadAllEntity` (`composed_contents_id` INTEGER NOT NULL, `finish_download_count` INTEGER NOT NULL, `all_download_count` INTEGER NOT NULL, `create_date` TEXT, PRIMARY KEY(`composed_contents_id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `VodDownloadAllEntity` (`composed_contents_id` INTEGER NOT NULL, `finish_download_count` INTEGER NOT NULL, `all_download_count` INTEGER NOT NULL, `create_date` TEXT, PRIMARY KEY(`composed_contents_id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Single-letter columns are kept as named; validation later looks them up by these exact
          // names.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `NPFPutvlEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c` INTEGER NOT NULL, `p` INTEGER NOT NULL, `k` INTEGER NOT NULL, `key` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `NPFPutvlEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c` INTEGER NOT NULL, `p` INTEGER NOT NULL, `k` INTEGER NOT NULL, `key` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Apart from uid, every column is nullable TEXT, so inserts may omit any of them.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `TrackingLogEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `member_kind` TEXT, `detail` TEXT, `summary` TEXT, `paramstr` TEXT, `device_id` TEXT, `device_type` TEXT, `membership_number` TEXT, `admission_day` TEXT, `admission_month` TEXT, `admission_ym` TEXT, `admission_ymd` TEXT, `tenant_id` TEXT, `environment` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackingLogEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `member_kind` TEXT, `detail` TEXT, `summary` TEXT, `paramstr` TEXT, `device_id` TEXT, `device_type` TEXT, `membership_number` TEXT, `admission_day` TEXT, `admission_month` TEXT, `admission_ym` TEXT, `admission_ymd` TEXT, `tenant_id` TEXT, `environment` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // This bookkeeping table appears in neither dropAllTables nor clearAllTables, so the
          // stored hash survives both.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // The fixed id with INSERT OR REPLACE keeps exactly one row here, overwritten on each
          // create. Edit this literal only together with the first hash passed to RoomOpenHelper.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9fe01cd442a87dff9c2793a199359ae')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9fe01cd442a87dff9c2793a199359ae')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `VodDownloadEntity`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `VodDownloadEntity`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `RegistContentsViewingHistoryEntity`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `RegistContentsViewingHistoryEntity`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `VodDownloadAllEntity`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `VodDownloadAllEntity`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `NPFPutvlEntity`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `NPFPutvlEntity`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `TrackingLogEntity`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `TrackingLogEntity`");
        }
        // mCallbacks is null when no callbacks were registered. The indexed loop notifies each
        // callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored on the base class first because the invalidation tracker and the
        // callbacks that follow both work through it.
        mDatabase = _db;
        // Set up before the callbacks run, so writes made in onOpen callbacks are already observed
        // by the tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run, so migration SQL does not fire
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 23, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVodDownloadEntity = new HashMap<String, TableInfo.Column>(23);
        // The arguments are name, type affinity, notNull, position in the primary key (0 means not
        // in it), default value and origin. Here composed_contents_id is key position 1 and
        // contents_id position 2, matching the order in PRIMARY KEY(`composed_contents_id`,
        // `contents_id`).
        _columnsVodDownloadEntity.put("composed_contents_id", new TableInfo.Column("composed_contents_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("contents_id", new TableInfo.Column("contents_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT columns are declared with notNull false to match the CREATE statement,
        // which has no NOT NULL on them.
        _columnsVodDownloadEntity.put("composed_contents_title", new TableInfo.Column("composed_contents_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("series_image_url", new TableInfo.Column("series_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("episode_image_url", new TableInfo.Column("episode_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("image_big_url", new TableInfo.Column("image_big_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("episode_title", new TableInfo.Column("episode_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("movie_url", new TableInfo.Column("movie_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("screenshot_movie_url", new TableInfo.Column("screenshot_movie_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BLOB columns are compared by affinity only; their contents are never inspected.
        _columnsVodDownloadEntity.put("thumbnailset_serializable", new TableInfo.Column("thumbnailset_serializable", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("subtitle_dfxp_serializable", new TableInfo.Column("subtitle_dfxp_serializable", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("playlog_key", new TableInfo.Column("playlog_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("file_size_byte", new TableInfo.Column("file_size_byte", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("is_external", new TableInfo.Column("is_external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("is_wifi_only", new TableInfo.Column("is_wifi_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("download_date", new TableInfo.Column("download_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("viewing_limit_date", new TableInfo.Column("viewing_limit_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("download_limit_sec", new TableInfo.Column("download_limit_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadEntity.put("del_flg", new TableInfo.Column("del_flg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodDownloadEntity = new TableInfo("VodDownloadEntity", _columnsVodDownloadEntity, _foreignKeysVodDownloadEntity, _indicesVodDownloadEntity);
        // Reads the live column, key and index layout of the table. A table missing after a faulty
        // migration reads back empty, so the comparison fails.
        final TableInfo _existingVodDownloadEntity = TableInfo.read(_db, "VodDownloadEntity");
        // On failure the message carries both descriptions, and the Expected/Found pair shows
        // which column or flag differs.
        if (! _infoVodDownloadEntity.equals(_existingVodDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VodDownloadEntity(com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity).\n"
                  + " Expected:\n" + _infoVodDownloadEntity + "\n"
                  + " Found:\n" + _existingVodDownloadEntity);
        }
        // Six columns; uid is the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsRegistContentsViewingHistoryEntity = new HashMap<String, TableInfo.Column>(6);
        // AUTOINCREMENT does not appear in the description; only type, nullability and key
        // position are compared.
        _columnsRegistContentsViewingHistoryEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistContentsViewingHistoryEntity.put("contents_id", new TableInfo.Column("contents_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistContentsViewingHistoryEntity.put("composed_contents_id", new TableInfo.Column("composed_contents_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistContentsViewingHistoryEntity.put("contents_kind", new TableInfo.Column("contents_kind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistContentsViewingHistoryEntity.put("download", new TableInfo.Column("download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistContentsViewingHistoryEntity.put("viewing_datetime", new TableInfo.Column("viewing_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegistContentsViewingHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegistContentsViewingHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegistContentsViewingHistoryEntity = new TableInfo("RegistContentsViewingHistoryEntity", _columnsRegistContentsViewingHistoryEntity, _foreignKeysRegistContentsViewingHistoryEntity, _indicesRegistContentsViewingHistoryEntity);
        final TableInfo _existingRegistContentsViewingHistoryEntity = TableInfo.read(_db, "RegistContentsViewingHistoryEntity");
        if (! _infoRegistContentsViewingHistoryEntity.equals(_existingRegistContentsViewingHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RegistContentsViewingHistoryEntity(com.brinoren.sfs.tenant.common.database.entity.RegistContentsViewingHistoryEntity).\n"
                  + " Expected:\n" + _infoRegistContentsViewingHistoryEntity + "\n"
                  + " Found:\n" + _existingRegistContentsViewingHistoryEntity);
        }
        // Four columns; composed_contents_id alone forms the key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsVodDownloadAllEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsVodDownloadAllEntity.put("composed_contents_id", new TableInfo.Column("composed_contents_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadAllEntity.put("finish_download_count", new TableInfo.Column("finish_download_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodDownloadAllEntity.put("all_download_count", new TableInfo.Column("all_download_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // create_date is the only nullable column in this table.
        _columnsVodDownloadAllEntity.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodDownloadAllEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodDownloadAllEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodDownloadAllEntity = new TableInfo("VodDownloadAllEntity", _columnsVodDownloadAllEntity, _foreignKeysVodDownloadAllEntity, _indicesVodDownloadAllEntity);
        final TableInfo _existingVodDownloadAllEntity = TableInfo.read(_db, "VodDownloadAllEntity");
        if (! _infoVodDownloadAllEntity.equals(_existingVodDownloadAllEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VodDownloadAllEntity(com.brinoren.sfs.tenant.common.database.entity.VodDownloadAllEntity).\n"
                  + " Expected:\n" + _infoVodDownloadAllEntity + "\n"
                  + " Found:\n" + _existingVodDownloadAllEntity);
        }
        // Five columns; uid is the key and `key` is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsNPFPutvlEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsNPFPutvlEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The single-letter names must match the CREATE statement exactly, because the map is
        // keyed by column name.
        _columnsNPFPutvlEntity.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNPFPutvlEntity.put("p", new TableInfo.Column("p", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNPFPutvlEntity.put("k", new TableInfo.Column("k", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNPFPutvlEntity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNPFPutvlEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNPFPutvlEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNPFPutvlEntity = new TableInfo("NPFPutvlEntity", _columnsNPFPutvlEntity, _foreignKeysNPFPutvlEntity, _indicesNPFPutvlEntity);
        final TableInfo _existingNPFPutvlEntity = TableInfo.read(_db, "NPFPutvlEntity");
        if (! _infoNPFPutvlEntity.equals(_existingNPFPutvlEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NPFPutvlEntity(com.brinoren.sfs.tenant.common.database.entity.NPFPutvlEntity).\n"
                  + " Expected:\n" + _infoNPFPutvlEntity + "\n"
                  + " Found:\n" + _existingNPFPutvlEntity);
        }
        // Fourteen columns: uid plus thirteen nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsTrackingLogEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsTrackingLogEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("member_kind", new TableInfo.Column("member_kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("paramstr", new TableInfo.Column("paramstr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("membership_number", new TableInfo.Column("membership_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admission_day", new TableInfo.Column("admission_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admission_month", new TableInfo.Column("admission_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admission_ym", new TableInfo.Column("admission_ym", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("admission_ymd", new TableInfo.Column("admission_ymd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingLogEntity.put("tenant_id", new TableInfo.Column("tenant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Any column added to the CREATE statement needs a matching entry here, or every
        // post-migration validation fails.
        _columnsTrackingLogEntity.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingLogEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingLogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingLogEntity = new TableInfo("TrackingLogEntity", _columnsTrackingLogEntity, _foreignKeysTrackingLogEntity, _indicesTrackingLogEntity);
        final TableInfo _existingTrackingLogEntity = TableInfo.read(_db, "TrackingLogEntity");
        if (! _infoTrackingLogEntity.equals(_existingTrackingLogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackingLogEntity(com.brinoren.sfs.tenant.common.database.entity.TrackingLogEntity).\n"
                  + " Expected:\n" + _infoTrackingLogEntity + "\n"
                  + " Found:\n" + _existingTrackingLogEntity);
        }
        // Reached only when all five tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9fe01cd442a87dff9c2793a199359ae", "79d92fd329e144c4d080d2c43b8611f8");
    // When configuration.name is null, SupportSQLiteOpenHelper opens an in-memory database instead
    // of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides the concrete helper; the delegate above is attached through
    // _openCallback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VodDownloadEntity","RegistContentsViewingHistoryEntity","VodDownloadAllEntity","NPFPutvlEntity","TrackingLogEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `VodDownloadEntity`");
      } else {
        _db.execSQL("DELETE FROM `VodDownloadEntity`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `RegistContentsViewingHistoryEntity`");
      } else {
        _db.execSQL("DELETE FROM `RegistContentsViewingHistoryEntity`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `VodDownloadAllEntity`");
      } else {
        _db.execSQL("DELETE FROM `VodDownloadAllEntity`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `NPFPutvlEntity`");
      } else {
        _db.execSQL("DELETE FROM `NPFPutvlEntity`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `TrackingLogEntity`");
      } else {
        _db.execSQL("DELETE FROM `TrackingLogEntity`");
      }
      // Reached only when every delete succeeded. If one throws, endTransaction rolls back all of
      // them.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction closes even when a delete fails, before the cleanup
      // below.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file so VACUUM can shrink it. The
      // returned cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  public VodDownloadDao vodDownloadDao() {
    if (_vodDownloadDao != null) {
      return _vodDownloadDao;
    } else {
      // All five getters lock on this, so creating one DAO briefly blocks creating the others.
      synchronized(this) {
        // The check is repeated under the lock so two racing first callers cannot build two DAOs.
        if(_vodDownloadDao == null) {
          // The DAO gets this database, and its queries use this instance's helper and
          // transactions.
          _vodDownloadDao = new VodDownloadDao_Impl(this);
        }
        return _vodDownloadDao;
      }
    }
  }

  @Override
  public RegistContentsViewingHistoryDao registContentsViewingHistoryDao() {
    if (_registContentsViewingHistoryDao != null) {
      return _registContentsViewingHistoryDao;
    } else {
      synchronized(this) {
        if(_registContentsViewingHistoryDao == null) {
          _registContentsViewingHistoryDao = new RegistContentsViewingHistoryDao_Impl(this);
        }
        return _registContentsViewingHistoryDao;
      }
    }
  }

  @Override
  public VodDownloadAllDao vodDownloadAllDao() {
    if (_vodDownloadAllDao != null) {
      return _vodDownloadAllDao;
    } else {
      synchronized(this) {
        if(_vodDownloadAllDao == null) {
          _vodDownloadAllDao = new VodDownloadAllDao_Impl(this);
        }
        return _vodDownloadAllDao;
      }
    }
  }

  @Override
  public NPFPutvlDao npfPutvlDao() {
    if (_nPFPutvlDao != null) {
      return _nPFPutvlDao;
    } else {
      synchronized(this) {
        if(_nPFPutvlDao == null) {
          _nPFPutvlDao = new NPFPutvlDao_Impl(this);
        }
        return _nPFPutvlDao;
      }
    }
  }

  @Override
  public TrackingLogDao trackingLogDao() {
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
