/*
 * Inserts popup rows and reads all of them back, with no query for updating or deleting them.
 */
package com.oblara.ttfc.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblara.ttfc.data.database.entity.PopupEntity

/**
 * ポップアップ DAO
 */
@Dao
interface PopupDao {
    @Query("select * from tb_popup")
    fun findAll(): List<PopupEntity>

    @Insert
    fun insert(popupEntity: PopupEntity)
}
