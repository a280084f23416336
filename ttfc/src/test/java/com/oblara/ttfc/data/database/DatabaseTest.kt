/*
 * Robolectric tests of the app's popup, download, log and viewing-status databases, reached
 * through their getInstance singletons. One test writes rows into each database, reads them back
 * by key, checks an update through getProgress and checks deletes. The other builds a version-1
 * log database file by hand before the first open, so that the open has to upgrade it.
 */
package com.oblara.ttfc.data.database

import com.oblara.ttfc.data.database.entity.DownloadAllEntity
import com.oblara.ttfc.data.database.entity.NPFLogEntity
import com.oblara.ttfc.data.database.entity.PopupEntity
import com.oblara.ttfc.data.database.entity.TrackingLogEntity
import com.oblara.ttfc.data.database.entity.ViewingStatusLogEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's databases, as TTFCApplication opens them: rows written are read back, updated and deleted by key. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @Test
    fun rowsAreStoredAndFoundByTheirKeys() {
        val popups = PopupDatabase.getInstance()!!.popupDao()
        popups.insert(PopupEntity().apply { popupId = 7 })
        popups.insert(PopupEntity().apply { popupId = 9 })
        // findAll returns the popups in insertion order, 7 then 9.
        assertEquals(listOf(7, 9), popups.findAll().map { it.popupId })

        val all = DownloadDatabase.getInstance()!!.downloadAllDao()
        // The download row is keyed by content type, content id and playlist id, the three
        // arguments that findByPrimaryKey and delete take.
        all.insert(DownloadAllEntity().apply { contentType = 0; contentId = 5; playlistId = 0; allDownloadCount = 3 })
        // Setting the finished count to the total of 3 reads back as full progress: 3 of 3 gives
        // 100.
        val row = all.findByPrimaryKey(0, 5, 0)!!.apply { finishDownloadCount = 3 }
        all.update(row)
        assertEquals(100, all.findByPrimaryKey(0, 5, 0)!!.getProgress())
        all.delete(0, 5, 0)
        assertNull(all.findByPrimaryKey(0, 5, 0))

        val logs = LogDatabase.getInstance()!!
        logs.npfLogDao().insert(NPFLogEntity().apply { c = 1; p = 2000L; k = 3L; key = "play-1" })
        logs.trackingLogDao().insert(TrackingLogEntity().apply { detail = "d"; summary = "s" })
        val npf = logs.npfLogDao().findAll().single()
        assertEquals("play-1", npf.key)
        // Deleting by uid empties the NPF queue but leaves the tracking row, so the two log tables
        // are separate.
        logs.npfLogDao().delete(npf.uid)
        assertEquals(0, logs.npfLogDao().findAll().size)
        assertEquals("d", logs.trackingLogDao().findAll().single().detail)

        val status = ViewingStatusLogDatabase.getInstance()!!.sendViewingStatusDao()
        status.insert(ViewingStatusLogEntity().apply { contentType = 0; contentId = 1; episodeId = 2; currentTime = 30L })
        // Found by content type and episode id alone; contentId 1 is not part of the lookup.
        assertEquals(30L, status.findByPrimaryKey(0, 2)!!.currentTime)
    }

    /** An update over the log database an older app left at version 1: the log queue opens (its old rows dropped) and takes rows. */
    @Test
    fun logDatabaseOfVersionOneOpens() {
        // The file name must match the one LogDatabase opens, so that the version-1 file is the
        // one it finds.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("ttfc_log_download_database")
        file.parentFile!!.mkdirs()
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // This old table has no key column, while NPFLogEntity now carries one.
            it.execSQL("CREATE TABLE tb_npf_log (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, c INTEGER NOT NULL, p INTEGER NOT NULL, k INTEGER NOT NULL)")
            // Sets the SQLite user version to 1, so the next open sees version 1 and upgrades from
            // it.
            it.version = 1
        }
        val logs = LogDatabase.getInstance()!!.trackingLogDao()
        logs.insert(TrackingLogEntity().apply { detail = "d" })
        assertEquals("d", logs.findAll().single().detail)
    }
}
