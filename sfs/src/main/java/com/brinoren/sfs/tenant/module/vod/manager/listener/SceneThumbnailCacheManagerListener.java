/*
 * Receives one of three outcomes per scene thumbnail: a response bean, an exception paired with a
 * key string, or a 404 carrying the thumbnail URL.
 */
package com.brinoren.sfs.tenant.module.vod.manager.listener;

import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;

public interface SceneThumbnailCacheManagerListener {

    public void thumbnailOnResponse(ThumbnailResponseBean bean);

    public void thumbnailOnException(String key, Exception e);

    public void thumbnailOn404(String thumbnail_url);
}
