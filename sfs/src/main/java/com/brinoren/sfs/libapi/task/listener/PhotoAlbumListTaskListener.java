/*
 * Declares the completion callbacks for the PhotoAlbumList API task. They deliver a
 * PhotoAlbumListResponseBean, a BaseResponseBean on Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListResponseBean;

/**
 * PhotoAlbumList API タスク終了時のコールバック.
 */
public interface PhotoAlbumListTaskListener {

	void photoAlbumListOnResponse(PhotoAlbumListResponseBean bean);

	void photoAlbumListOnMentenance(BaseResponseBean bean);

	void photoAlbumListOnException(Exception e);

}
