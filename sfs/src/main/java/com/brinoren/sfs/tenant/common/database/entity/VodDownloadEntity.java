/*
 * Defines a Room row for one downloaded VOD episode, keyed by its contents id. It holds the parent
 * composed content, download state, display URLs, size, limits, and serialized thumbnail and
 * subtitle blobs. Static helpers format the current local time and turn a list of rows into API
 * Contents objects that carry only the two ids.
 */
package com.brinoren.sfs.tenant.common.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.brinoren.sfs.libapi.bean.renewal.data.Contents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Entity
public class VodDownloadEntity {

    @PrimaryKey
    public int contents_id;
    
    @ColumnInfo(name = "composed_contents_id")
    public int composed_contents_id;

    @ColumnInfo(name = "composed_contents_title")
    public String composed_contents_title;

    @ColumnInfo(name = "download_status")
    public int download_status;

    @ColumnInfo(name = "download_progress")
    public int download_progress;

    @ColumnInfo(name = "episode_title")
    public String episode_title;

    @ColumnInfo(name = "screenshot_movie_url")
    public String screenshot_movie_url;

    @ColumnInfo(name = "image_big_url")
    public String image_big_url;

    @ColumnInfo(name = "series_image_url")
    public String series_image_url;

    @ColumnInfo(name = "episode_image_url")
    public String episode_image_url;

    @ColumnInfo(name = "playlog_key")
    public String playlog_key;

    @ColumnInfo(name = "movie_url")
    public String movie_url;

    @ColumnInfo(name = "create_date")
    public String create_date;

    @ColumnInfo(name = "file_size_byte")
    public long file_size_byte;

    /**
     * Raw bytes stored as a BLOB; the serialized format is decided by whatever code writes them.
     */
    @ColumnInfo(name = "thumbnailset_serializable", typeAffinity = ColumnInfo.BLOB)
    public byte[] thumbnailset_serializable;

    @ColumnInfo(name = "subtitle_dfxp_serializable", typeAffinity = ColumnInfo.BLOB)
    public byte[] subtitle_dfxp_serializable;

    @ColumnInfo(name = "download_limit_sec")
    public int download_limit_sec;

    @ColumnInfo(name = "viewing_limit_date")
    public long viewing_limit_date;

    /**
     * Field initializers apply to newly constructed entities, so these defaults (1, 1 and 0) hold
     * for new rows unless the caller overrides them.
     */
    @ColumnInfo(name = "is_external")
    public int is_external = 1;

    @ColumnInfo(name = "display_order")
    public int display_order;

    @ColumnInfo(name = "download_date")
    public String download_date;

    @ColumnInfo(name = "is_wifi_only")
    public int is_wifi_only = 1;

    @ColumnInfo(name = "del_flg")
    public int del_flg = 0;
    
    public static String getLocalDateTime() {
        // Uses the same pattern and Locale.US as VodDownloadAllEntity, so date strings from both
        // tables compare and sort alike as text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * Copies only composed_contents_id and contents_id into each Contents and keeps list order; an
     * empty list yields an empty list.
     */
    public static List<Contents> convertContentsList(List<VodDownloadEntity> vodDownloads) {
        List<Contents> contentsList = new ArrayList<Contents>();
        for (VodDownloadEntity download : vodDownloads) {
            Contents content = new Contents();
            content.setComposed_contents_id(download.composed_contents_id);
            content.setContents_id(download.contents_id);
            contentsList.add(content);
        }
        return contentsList;
    }

    public static Contents[] convertContentsArray(List<VodDownloadEntity> vodDownloads) {
        // Passing a zero-length array lets toArray allocate one of exactly the right size.
        return convertContentsList(vodDownloads).toArray(new Contents[]{});
    }
}
