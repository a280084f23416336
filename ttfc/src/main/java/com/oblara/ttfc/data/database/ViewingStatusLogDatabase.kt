/*
 * Room database for the viewing-status log table, with a static slot for one shared instance.
 * buildDatabase creates the database and leaves it to the caller to store it in instance. Until
 * then getInstance returns null.
 */
package com.oblara.ttfc.data.database

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.oblara.ttfc.data.database.dao.ViewingStatusLogDao
import com.oblara.ttfc.data.database.entity.ViewingStatusLogEntity
import com.oblara.ttfc.util.Logger

@Database(entities = [ViewingStatusLogEntity::class], version = 1, exportSchema = false)
abstract class ViewingStatusLogDatabase : RoomDatabase() {
    abstract fun sendViewingStatusDao(): ViewingStatusLogDao

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: ViewingStatusLogDatabase? = null
        @JvmName("findInstance") fun getInstance(): ViewingStatusLogDatabase? = instance

        fun buildDatabase(context: Context): ViewingStatusLogDatabase {
            Logger.d("buildDatabase() start!! ")

            // Main-thread queries are allowed, so DAO calls may block the UI thread. No migration
            // is given for schema changes.
            return Room.databaseBuilder(
                context,
                ViewingStatusLogDatabase::class.java,
                "ttfc_send_viewing_status_database"
            )
                .allowMainThreadQueries()
                .build()
        }
    }
}
