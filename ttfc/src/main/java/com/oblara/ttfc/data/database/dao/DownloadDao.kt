/*
 * Queries and changes per-episode download rows keyed by content type and episode id. Most reads
 * skip rows whose delflg is set, so a flagged row stays in the table but is hidden. Only
 * findByPrimaryKeyIncludingDelflg, the deletes, updateProgress and sumFileSize ignore that flag.
 */
package com.oblara.ttfc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.oblara.ttfc.data.database.entity.DownloadEntity

/**
 * ダウンロード状態 DAO
 */
@Dao
interface DownloadDao {
    /**
     * Returns null for an unknown episode or a flagged one. Use findByPrimaryKeyIncludingDelflg to
     * see flagged rows.
     */
    @Query("SELECT * FROM tb_download WHERE delflg = '0' AND content_type = :contentType AND episode_id = :episodeId")
    fun findByPrimaryKey(contentType: Int, episodeId: Int): DownloadEntity?

    @Query("SELECT * FROM tb_download WHERE delflg = '0' AND content_type = :contentType AND content_id = :contentId")
    fun findByContentId(contentType: Int, contentId: Int): List<DownloadEntity>

    /**
     * Gathers every unflagged episode downloaded under one playlist, whatever its content type.
     */
    @Query("SELECT * FROM tb_download WHERE delflg = '0' AND playlist_id = :playlistId")
    fun findByPlaylistId(playlistId: Int): List<DownloadEntity>

    /**
     * Returns the row only if its status code equals downloadStatus, for example
     * DownloadStatus.COMPLETE.type.
     */
    @Query("SELECT * FROM tb_download WHERE delflg = '0' AND content_type = :contentType AND episode_id = :episodeId AND download_status = :downloadStatus")
    fun findByPrimaryKeyAndDownloadStatus(contentType: Int, episodeId: Int, downloadStatus : Int): DownloadEntity?

    @Query("SELECT * FROM tb_download WHERE content_type = :contentType AND episode_id = :episodeId")
    fun findByPrimaryKeyIncludingDelflg(contentType: Int, episodeId: Int): DownloadEntity?

    @Query("SELECT * FROM tb_download WHERE delflg = '0' AND download_status = :downloadStatus")
    fun findByDownloadStatus(downloadStatus: Int): List<DownloadEntity>

    /**
     * Room expands the list into the IN clause, so one call can fetch several states, such as both
     * WAIT and DURING.
     */
    @Query("SELECT * FROM tb_download WHERE delflg = '0' AND download_status IN (:downloadStatusArray)")
    fun findByDownloadStatus(downloadStatusArray: List<Int>): List<DownloadEntity>

    /**
     * Matches the row by its two primary-key columns and overwrites every column with the entity's
     * values.
     */
    @Update
    fun update(downloadStatus: DownloadEntity)

    /**
     * Progress comes first in the argument order. The update also applies to flagged rows, and an
     * unknown key changes nothing.
     */
    @Query("UPDATE tb_download SET download_progress=:downloadProgress WHERE content_type = :contentType AND episode_id = :episodeId")
    fun updateProgress( downloadProgress: Int,contentType: Int, episodeId: Int)

    @Insert
    fun insert(downloadStatus: DownloadEntity)

    /**
     * Removes the row outright, whatever its delflg value.
     */
    @Query("DELETE FROM tb_download WHERE content_type = :contentType AND episode_id = :episodeId")
    fun delete(contentType: Int, episodeId: Int)

    /**
     * Physically removes every row in that state, including rows flagged in delflg.
     */
    @Query("DELETE FROM tb_download WHERE download_status = :downloadStatus")
    fun deleteByDownloadStatus(downloadStatus: Int)

    /**
     * Sums file sizes over all rows with that external value, including rows flagged in delflg.
     */
    @Query("SELECT sum(file_size_byte) FROM tb_download WHERE external = :external")
    fun sumFileSize(external: Int) : Long
}
