/*
 * Room database for the popup table, with a static slot for one shared instance. buildDatabase
 * returns a new database without storing it, so getInstance gives null until a caller assigns
 * instance.
 */
package com.oblara.ttfc.data.database

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.oblara.ttfc.data.database.dao.PopupDao
import com.oblara.ttfc.data.database.entity.PopupEntity
import com.oblara.ttfc.util.Logger

@Database(entities = [PopupEntity::class], version = 1, exportSchema = false)
abstract class PopupDatabase : RoomDatabase() {
    abstract fun popupDao(): PopupDao

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: PopupDatabase? = null
        @JvmName("findInstance") fun getInstance(): PopupDatabase? = instance

        fun buildDatabase(context: Context): PopupDatabase {
            Logger.d("buildDatabase() start!! ")

            // No migration or fallback is configured, so changing the version also requires
            // supplying a migration.
            return Room.databaseBuilder(context, PopupDatabase::class.java, "ttfc_popup_download_database")
                .allowMainThreadQueries()
                .build()
        }
    }
}
