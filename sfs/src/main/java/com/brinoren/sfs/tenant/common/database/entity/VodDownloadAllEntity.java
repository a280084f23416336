/*
 * Defines a Room row that tracks, per composed content, how many of its downloads have finished
 * out of the total. It also holds a creation timestamp and a helper that turns the counts into a
 * percentage.
 */
package com.brinoren.sfs.tenant.common.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Entity
public class VodDownloadAllEntity {

    @PrimaryKey
    public int composed_contents_id;
    
    @ColumnInfo(name = "finish_download_count")
    public int finish_download_count;

    @ColumnInfo(name = "all_download_count")
    public int all_download_count;

    @ColumnInfo(name = "create_date")
    public String create_date;

    public static String getLocalDateTime() {
        // Locale.US keeps ASCII digits in the stored text whatever the device language; the time
        // zone is the device default. Building a formatter on each call avoids sharing a
        // SimpleDateFormat, which is not thread-safe, across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static VodDownloadAllEntity createEntity(int composed_contents_id, int finish_download_count,
            int all_download_count){
        VodDownloadAllEntity entity = new VodDownloadAllEntity();
        entity.composed_contents_id = composed_contents_id;
        entity.finish_download_count = finish_download_count;
        entity.all_download_count = all_download_count;
        entity.create_date = getLocalDateTime();
        return entity;
    }

    /**
     * Returns 0 when the total is 0 or negative, 100 when finished equals total, and otherwise the
     * truncated percentage; for example, 1 of 3 gives 33.
     */
    public int getProgress(){
        int progress = 0;
        if(all_download_count > 0){
            if(finish_download_count == all_download_count){
                progress = 100;
            }else {
                progress = (int)(((float)finish_download_count / (float)all_download_count) * 100.0f);
            }
        }
        return progress;
    }
}
