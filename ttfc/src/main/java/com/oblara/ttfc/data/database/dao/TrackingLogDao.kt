/*
 * Stores tracking log rows so that all of them can be read back and each can be removed by its
 * uid.
 */
package com.oblara.ttfc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblara.ttfc.data.database.entity.TrackingLogEntity

/**
 * トラッキングログ DAO
 */
@Dao
interface TrackingLogDao {
    @Query("select * from tb_tracking_log")
    fun findAll(): List<TrackingLogEntity>

    @Insert
    fun insert(trackingLogEntity: TrackingLogEntity)

    /**
     * Deletes just the one matching row; an unknown uid deletes nothing.
     */
    @Query("DELETE FROM tb_tracking_log WHERE uid = :targetUid")
    fun delete(targetUid: Int)
}
