package com.oblara.ttfc.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ポップアップ既読 Entity: one row per popup the user has checked, so that it is not shown again.
 */
@Entity(tableName = "tb_popup")
class PopupEntity {
    /**
     * Leave uid at 0 when inserting so Room assigns a generated id.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @ColumnInfo(name = "popup_id")
    var popupId: Int = 0
}
