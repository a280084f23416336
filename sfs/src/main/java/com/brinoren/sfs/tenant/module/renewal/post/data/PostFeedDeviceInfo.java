/*
 * Serializable record of one device media item, using -1 to mark an unset index, type and
 * duration; the grid adapter uses fieldIndex as the media ID.
 */
package com.brinoren.sfs.tenant.module.renewal.post.data;

import java.io.Serializable;

public class PostFeedDeviceInfo implements Serializable{
    public long fieldIndex;

    public int mediaType;

    //動画時間 ミリ秒
    public long movieTime;
    //動画時間表示
    public String timeText;

    //デバイスFullPath
    public String filePath;

    public PostFeedDeviceInfo(){
        fieldIndex = -1;
        mediaType = -1;
        movieTime = -1;
        timeText = null;
        filePath = "";
    }

}
