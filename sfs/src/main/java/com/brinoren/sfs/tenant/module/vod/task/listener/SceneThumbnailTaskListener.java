package com.brinoren.sfs.tenant.module.vod.task.listener;

import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;

/**
 * Failures carry a key and a 404 carries the thumbnail URL, matching
 * SceneThumbnailCacheManagerListener.
 */
public interface SceneThumbnailTaskListener {

    public void thumbnailOnResponse(ThumbnailResponseBean bean);

    public void thumbnailOnException(String key, Exception e);

    public void thumbnailOn404(String thumbnail_url);
}
