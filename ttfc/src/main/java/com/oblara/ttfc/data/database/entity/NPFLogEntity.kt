package com.oblara.ttfc.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_npf_log")
class NPFLogEntity {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    /**
     * Each SQL defaultValue in this class matches the Kotlin initial value, so schema defaults and
     * newly built objects agree.
     */
    @ColumnInfo(defaultValue = "0")
    var c: Int = 0

    @ColumnInfo(defaultValue = "0")
    var p: Long = 0L

    @ColumnInfo(defaultValue = "0")
    var k: Long = 0

    @ColumnInfo(name = "key", defaultValue = "")
    var key: String = ""
}
