/*
 * Reads and writes per-content download summary rows, each keyed by content type, content id and
 * playlist id.
 */
package com.oblara.ttfc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.oblara.ttfc.data.database.entity.DownloadAllEntity

/**
 * ダウンロード状態 DAO
 */
@Dao
interface DownloadAllDao {
    /**
     * Matches all three key columns, so it returns at most one row, or null when there is no
     * match.
     */
    @Query("SELECT * FROM tb_download_all WHERE content_type = :contentType AND content_id = :contentId AND playlist_id = :playlistId")
    fun findByPrimaryKey(contentType: Int, contentId: Int, playlistId: Int): DownloadAllEntity?

    @Update
    fun update(downloadAll: DownloadAllEntity)

    /**
     * Uses the default conflict strategy, so inserting an existing key throws a constraint
     * exception; use update for existing rows.
     */
    @Insert
    fun insert(downloadAll: DownloadAllEntity)

    @Query("DELETE FROM tb_download_all WHERE content_type = :contentType AND content_id = :contentId AND playlist_id = :playlistId")
    fun delete(contentType: Int, contentId: Int, playlistId: Int)
}
