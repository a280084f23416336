package com.oblara.ttfc.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TrackingLog")
class TrackingLogEntity {
    /**
     * Because of autoGenerate, a uid left at 0 on insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @ColumnInfo(name = "memberKind")
    var memberKind: String = ""

    @ColumnInfo(name = "detail")
    var detail: String = ""

    @ColumnInfo(name = "summary")
    var summary: String = ""

    @ColumnInfo(name = "param")
    var param: String = ""

    @ColumnInfo(name = "deviceId")
    var deviceId: String = ""

    @ColumnInfo(name = "deviceType")
    var deviceType: String = ""

    @ColumnInfo(name = "membershipNumber")
    var membershipNumber: String = ""

    /**
     * The admission date is kept in four separate string columns (day, month, year-month,
     * year-month-day), and nothing in this class keeps them consistent.
     */
    @ColumnInfo(name = "admissionDay")
    var admissionDay: String = ""

    @ColumnInfo(name = "admissionMonth")
    var admissionMonth: String = ""

    @ColumnInfo(name = "admissionYm")
    var admissionYm: String = ""

    @ColumnInfo(name = "admissionYmd")
    var admissionYmd: String = ""

    @ColumnInfo(name = "tenantId")
    var tenantId: String = ""

    @ColumnInfo(name = "environment")
    var environment: String = ""
}
