package com.brinoren.sfs.tenant.common.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NPFPutvlEntity {

    @PrimaryKey(autoGenerate = true)
    public int uid;
    
    @ColumnInfo(name = "c")
    public int c;

    @ColumnInfo(name = "p")
    public long p;

    @ColumnInfo(name = "k")
    public long k;

    @ColumnInfo(name = "key")
    public String key;
    
    public static NPFPutvlEntity getNPFPutvlEntity(int c, long p, long k, String key) {
        // uid stays 0 here, which Room treats as unset on insert, so Room assigns the next id.
        NPFPutvlEntity entity = new NPFPutvlEntity();
        entity.c = c;
        entity.p = p;
        entity.k = k;
        entity.key = key;
        return entity;
    }
}
