package com.brinoren.sfs.tenant.module.vod.task.listener;

import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;

/**
 * Same callbacks as ThumbnailCacheManagerListener, with no key or URL.
 */
public interface ThumbnailTaskListener {

    public void thumbnailOnResponse(ThumbnailResponseBean bean);

    public void thumbnailOnException(Exception e);

    public void thumbnailOn404();
}
