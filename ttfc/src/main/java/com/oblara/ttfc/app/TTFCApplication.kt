package com.oblara.ttfc.app

import android.app.Application
import com.oblara.ttfc.data.database.DownloadDatabase
import com.oblara.ttfc.data.database.LogDatabase
import com.oblara.ttfc.data.database.PopupDatabase
import com.oblara.ttfc.data.database.ViewingStatusLogDatabase
import com.oblara.ttfc.util.CustomTree
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.SharedPreferencesManager
import timber.log.Timber

/**
 * The application: before any screen starts it loads the stored preferences, prepares the
 * network checker and the log, and opens the app's databases, which every other class reaches
 * through their `instance`.
 */
class TTFCApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Every SharedPreferencesManager property throws until init has run.
        SharedPreferencesManager.init(this)
        NetworkChecker.init(this)

        Logger.initialize()
        if (Timber.treeCount == 0) {
            Timber.plant(CustomTree())
        }

        // buildDatabase does not keep what it builds, so the instances are set here once.
        DownloadDatabase.instance = DownloadDatabase.buildDatabase(this)
        LogDatabase.instance = LogDatabase.buildDatabase(this)
        PopupDatabase.instance = PopupDatabase.buildDatabase(this)
        ViewingStatusLogDatabase.instance = ViewingStatusLogDatabase.buildDatabase(this)
    }
}
