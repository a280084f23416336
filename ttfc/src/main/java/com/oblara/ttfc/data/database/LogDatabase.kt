/*
 * Room database holding the NPF log and tracking log tables, with a static slot for one shared
 * instance. buildDatabase only creates a database and does not store it. Callers assign the result
 * to instance, and getInstance returns null until they do.
 */
package com.oblara.ttfc.data.database

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.oblara.ttfc.data.database.dao.NpfLogDao
import com.oblara.ttfc.data.database.dao.TrackingLogDao
import com.oblara.ttfc.data.database.entity.NPFLogEntity
import com.oblara.ttfc.data.database.entity.TrackingLogEntity
import com.oblara.ttfc.util.Logger

@Database(entities = [NPFLogEntity::class, TrackingLogEntity::class], version = 2, exportSchema = false)
abstract class LogDatabase : RoomDatabase() {

    abstract fun npfLogDao(): NpfLogDao
    abstract fun trackingLogDao(): TrackingLogDao

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: LogDatabase? = null
        @JvmName("findInstance") fun getInstance(): LogDatabase? = instance

        fun buildDatabase(context: Context): LogDatabase {
            Logger.d("buildDatabase() start!! ")

            // Main-thread queries are allowed so the DAOs' synchronous methods can run on the UI
            // thread. An upgrade from version 1 drops and recreates the tables, which loses any
            // stored logs.
            return Room.databaseBuilder(context, LogDatabase::class.java, "ttfc_log_download_database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigrationFrom(1)
                    .build()
        }
    }
}
