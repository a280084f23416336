/*
 * Callbacks for the GetPhotoCustomAlbumPostedFeedList API task. Success delivers the endpoint's
 * typed response bean, maintenance delivers only BaseResponseBean, and any failure delivers the
 * exception that interrupted the request.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetPhotoCustomAlbumPostedFeedListResponseBean;

/**
 * GetPhotoCustomAlbumPostedFeedList API タスク終了時のコールバック.
 */
public interface GetPhotoCustomAlbumPostedFeedListTaskListener {

	void GetPhotoCustomAlbumPostedFeedListOnResponse(GetPhotoCustomAlbumPostedFeedListResponseBean bean);

	void GetPhotoCustomAlbumPostedFeedListOnMaintenance(BaseResponseBean bean);

	void GetPhotoCustomAlbumPostedFeedListOnException(Exception e);

}
