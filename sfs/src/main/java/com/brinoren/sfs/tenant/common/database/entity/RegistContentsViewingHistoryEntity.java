/*
 * Defines a Room row recording one viewing of a content item. The constructor defaults it to a
 * download-play entry stamped with the current time, and the factory fills in the ids for a
 * downloaded VOD item.
 */
package com.brinoren.sfs.tenant.common.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RegistContentsViewingHistoryEntity {

    /**
     * These are the values stored in the download column: 0 for online play, 1 for playing a
     * downloaded copy.
     */
    public static final int DOWNLOAD_ONLINE_PLAY = 0;
    public static final int DOWNLOAD_DOWNLOAD_PLAY = 1;
    
    @PrimaryKey(autoGenerate = true)
    public int uid;
    
    @ColumnInfo(name = "composed_contents_id")
    public int composed_contents_id;
    
    @ColumnInfo(name = "contents_id")
    public int contents_id;
    
    @ColumnInfo(name = "contents_kind")
    public int contents_kind;
    
    @ColumnInfo(name = "download")
    public int download;
    
    @ColumnInfo(name = "viewing_datetime")
    public long viewing_datetime;
    
    public RegistContentsViewingHistoryEntity() {
        download = DOWNLOAD_DOWNLOAD_PLAY;
        // Epoch milliseconds from the device clock at construction, so build the entity at the
        // moment the viewing happens.
        viewing_datetime = System.currentTimeMillis();
    }

    public static RegistContentsViewingHistoryEntity getVodDownloadEntity(int composed_contents_id, int contents_id) {
        RegistContentsViewingHistoryEntity entity = new RegistContentsViewingHistoryEntity();
        entity.composed_contents_id = composed_contents_id;
        entity.contents_id = contents_id;
        entity.contents_kind = 1; // Vod固定
        // Repeats the constructor default, so the factory still produces download-play rows even
        // if that default changes.
        entity.download = DOWNLOAD_DOWNLOAD_PLAY;
        return entity;
    }
}
