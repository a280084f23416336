/*
 * Holds an integer index and a map from integer keys to strings; the index is returned as text and
 * the map as the very instance given to the constructor.
 */
package com.brinoren.sfs.tenant.module.vod.bean.response;

import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailResponseBean {

    final private int index;
    final private ConcurrentHashMap<Integer,String> thumbnails;

    public ThumbnailResponseBean(int index, ConcurrentHashMap<Integer, String> thumbnails) {
        this.index = index;
        this.thumbnails = thumbnails;
    }

    public String getIndex(){
        return String.valueOf(index);
    }

    public ConcurrentHashMap<Integer, String> getThumbnails(){
        return thumbnails;
    }
}
