package com.brinoren.sfs.tenant.common.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TrackingLogEntity {

    /**
     * The factory leaves this at 0, so Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    
    @ColumnInfo(name = "member_kind")
    public String member_kind;

    @ColumnInfo(name = "detail")
    public String detail;

    @ColumnInfo(name = "summary")
    public String summary;

    @ColumnInfo(name = "paramstr")
    public String paramstr;

    @ColumnInfo(name = "device_id")
    public String device_id;

    @ColumnInfo(name = "device_type")
    public String device_type;

    @ColumnInfo(name = "membership_number")
    public String membership_number;

    @ColumnInfo(name = "admission_day")
    public String admission_day;

    @ColumnInfo(name = "admission_month")
    public String admission_month;

    @ColumnInfo(name = "admission_ym")
    public String admission_ym;

    @ColumnInfo(name = "admission_ymd")
    public String admission_ymd;

    @ColumnInfo(name = "tenant_id")
    public String tenant_id;

    @ColumnInfo(name = "environment")
    public String environment;
    
    /**
     * Every parameter is a String, so swapping two arguments still compiles and quietly stores
     * values in the wrong columns; callers must keep this exact order. Nulls are copied as given,
     * and the shown String columns carry no NOT NULL constraint.
     */
    public static TrackingLogEntity getTrackingLogEntity(
            String member_kind,
            String detail,
            String summary,
            String paramstr,
            String device_id,
            String device_type,
            String membership_number,
            String admission_day,
            String admission_month,
            String admission_ym,
            String admission_ymd,
            String tenant_id,
            String environment
            ) {
        TrackingLogEntity entity = new TrackingLogEntity();
        entity.member_kind = member_kind;
        entity.detail = detail;
        entity.summary = summary;
        entity.paramstr = paramstr;
        entity.device_id = device_id;
        entity.device_type = device_type;
        entity.membership_number = membership_number;
        entity.admission_day = admission_day;
        entity.admission_month = admission_month;
        entity.admission_ym = admission_ym;
        entity.admission_ymd = admission_ymd;
        entity.tenant_id = tenant_id;
        entity.environment = environment;
        return entity;
    }
}
