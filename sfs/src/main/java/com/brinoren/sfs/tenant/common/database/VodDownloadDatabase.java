/*
 * Declares the Room database for video download records, viewing history, tracking logs and
 * NPFPutvl rows, with one abstract accessor per DAO. buildDatabase opens it under a fixed file
 * name, allows queries on the main thread and registers the step from schema version 1 to 2. That
 * step adds the image_big_url column to the download table, so an existing version 1 file is
 * upgraded in place rather than rejected.
 */
package com.brinoren.sfs.tenant.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brinoren.sfs.tenant.common.database.dao.NPFPutvlDao;
import com.brinoren.sfs.tenant.common.database.dao.RegistContentsViewingHistoryDao;
import com.brinoren.sfs.tenant.common.database.dao.TrackingLogDao;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadAllDao;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import timber.log.Timber;

abstract public class VodDownloadDatabase extends RoomDatabase {
    /**
     * Room supplies the implementations of these abstract accessors.
     */
    public abstract VodDownloadDao vodDownloadDao();
    public abstract VodDownloadAllDao vodDownloadAllDao();
    public abstract NPFPutvlDao npfPutvlDao();
    public abstract RegistContentsViewingHistoryDao registContentsViewingHistoryDao();

  public abstract TrackingLogDao trackingLogDao();

    // VodDownloadEntityにimage_big_urlカラムを追加
    static final int DATABASE_VERSION = 2;

    /**
     * Room needs a migration step for every version change it meets. Without no fallback
     * configured, opening a version 1 file with no 1-to-2 step would throw instead of upgrading.
     */
    private static final Migration[] migrationArray = new Migration[]{
            new Migration(1, 2) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    Timber.d("migrate() start!! : start = %d, end = %d ", this.startVersion, this.endVersion);

                    // A plain SQLiteDatabase is routed through the SQLiteInstrumentation helper;
                    // any other implementation runs the same ALTER TABLE directly. The cast
                    // through Object lets the instanceof test compile.
                    if((Object) database instanceof SQLiteDatabase){
                        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"alter table voddownloadentity add column image_big_url TEXT;");
                    }else{
                        database.execSQL("alter table voddownloadentity add column image_big_url TEXT;");
                    }

                }
            },
    };

    static public VodDownloadDatabase buildDatabase(Context context) {
        Timber.d("buildDatabase() start!! : DATABASE_VERSION = %d", DATABASE_VERSION);

        return Room.databaseBuilder(context,
                VodDownloadDatabase.class, "vod_download_database")
                .allowMainThreadQueries()

                .addMigrations(migrationArray)

                .build();
    }

}
