/*
 * Carries the values of one thumbnail request: an index, an interval, a URL, a cache directory and
 * a map of thumbnails keyed by integer.
 */
package com.brinoren.sfs.tenant.module.vod.bean.request;

import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailRequestBean {

    private int index;
    private int interval;
    private String url;
    private String cacheDir;
    /**
     * The map is kept by reference, so entries put in through getThumbnails are seen by whoever
     * passed it in; ConcurrentHashMap allows concurrent writes.
     */
    private ConcurrentHashMap<Integer, String> thumbnails;

    public ThumbnailRequestBean(ConcurrentHashMap<Integer, String> thumbnails, int interval, int index, String url, String cacheDir) {
        this.thumbnails = thumbnails;
        this.interval = interval;
        this.index = index;
        this.url = url;
        this.cacheDir = cacheDir;
    }

    public ConcurrentHashMap<Integer, String> getThumbnails() {
        return thumbnails;
    }

    public int getInterval() {
        return interval;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getCacheDir() {
        return cacheDir;
    }
}
