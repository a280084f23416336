/*
 * Room database holding the DownloadEntity and DownloadAllEntity tables at schema version 2, with
 * DataConverter for the list columns. buildDatabase opens the fixed database file, allows queries
 * on the main thread and registers MIGRATION_1_2 for upgrades from version 1. buildDatabase does
 * not store its result in instance, so getInstance returns null until a caller assigns instance.
 */
package com.oblara.ttfc.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.oblara.ttfc.data.database.dao.DownloadAllDao
import com.oblara.ttfc.data.database.dao.DownloadDao
import com.oblara.ttfc.data.database.entity.DownloadAllEntity
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.util.Logger

@Database(entities = [DownloadEntity::class, DownloadAllEntity::class], version = 2, exportSchema = false)
@TypeConverters(DataConverter::class)
abstract class DownloadDatabase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    abstract fun downloadAllDao(): DownloadAllDao

    companion object {
        var instance: DownloadDatabase? = null
        /**
         * The property instance already produces a JVM getter named getInstance, so this function
         * needs a different JVM name to avoid a signature clash.
         */
        @JvmName("findInstance") fun getInstance(): DownloadDatabase? = instance

        fun buildDatabase(context: Context): DownloadDatabase {
            Logger.d("buildDatabase() start!! ")
            return Room.databaseBuilder(
                context, DownloadDatabase::class.java, "ttfc_vod_download_database"
            ).allowMainThreadQueries().addMigrations(MIGRATION_1_2).build()
        }
    }
}

/**
 * Adds two TEXT columns to DownloadEntity. The default of '' lets existing rows satisfy NOT NULL
 * without a data rewrite.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table DownloadEntity add column ageLimitText TEXT NOT NULL default '';")
        database.execSQL("alter table DownloadEntity add column originalAgeLimit TEXT NOT NULL default '';")
    }
}
