/*
 * Saves viewing-status log rows keyed by content type and play id. Callers can look up a single
 * row, list all rows, update, insert or delete.
 */
package com.oblara.ttfc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.oblara.ttfc.data.database.entity.ViewingStatusLogEntity

@Dao
interface ViewingStatusLogDao{
    /**
     * The episodeId argument is compared with the play_id column, here and in delete.
     */
    @Query("SELECT * FROM tb_send_viewing_status WHERE content_type = :contentType AND play_id = :episodeId")
    fun findByPrimaryKey(contentType: Int, episodeId: Int): ViewingStatusLogEntity?

    @Query("select * from tb_send_viewing_status")
    fun findAll(): List<ViewingStatusLogEntity>

    @Update
    fun update(log: ViewingStatusLogEntity)

    /**
     * Uses the default conflict strategy, so an existing key throws; use findByPrimaryKey and then
     * update instead.
     */
    @Insert
    fun insert(log: ViewingStatusLogEntity)

    @Query("DELETE FROM tb_send_viewing_status WHERE content_type = :contentType AND play_id = :episodeId")
    fun delete(contentType: Int, episodeId: Int)
}
