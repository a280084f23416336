package com.brinoren.sfs.tenant.module.vod.task.listener;

import android.graphics.Bitmap;

/**
 * Delivers a decoded Bitmap rather than a ThumbnailResponseBean.
 */
public interface ChapterThumbnailRequestTaskListener {

    public void thumbnailOnResponse(Bitmap bmp);

    public void thumbnailOnException(Exception e);
}
