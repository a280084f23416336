/*
 * Extends BaseContentsListData with one package-visible track title and its getter and setter.
 */
package com.brinoren.sfs.tenant.module.music.data;

public class DownloadContentsListData extends BaseContentsListData
{

    String trackTitle;

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }
}
