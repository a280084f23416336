/*
 * Receives one of three thumbnail outcomes with no key or URL attached: a response bean, an
 * exception, or a 404 notice.
 */
package com.brinoren.sfs.tenant.module.vod.manager.listener;

import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;

public interface ThumbnailCacheManagerListener {

    public void thumbnailOnResponse(ThumbnailResponseBean bean);

    public void thumbnailOnException(Exception e);

    public void thumbnailOn404();
}
