/*
 * Stores NPF log rows so that all of them can be read back and each can be deleted by its uid.
 */
package com.oblara.ttfc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblara.ttfc.data.database.entity.NPFLogEntity

/**
 * Npfログ DAO
 */
@Dao
interface NpfLogDao {
    @Query("select * from tb_npf_log")
    fun findAll(): List<NPFLogEntity>

    @Insert
    fun insert(npfLogEntity: NPFLogEntity)

    /**
     * Deletes only the row whose uid matches and leaves other queued logs in place.
     */
    @Query("DELETE FROM tb_npf_log WHERE uid = :targetUid")
    fun delete(targetUid: Int)
}
