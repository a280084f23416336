/*
 * Declares the callbacks a PhotoAlbumDetail API task reports to on completion. They take a
 * PhotoAlbumDetailResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;

/**
 * PhotoAlbumDetail API タスク終了時のコールバック.
 */
public interface PhotoAlbumDetailTaskListener {

	void photoAlbumDetailOnResponse(PhotoAlbumDetailResponseBean bean);

	void photoAlbumDetailOnMentenance(BaseResponseBean bean);

	void photoAlbumDetailOnException(Exception e);

}
