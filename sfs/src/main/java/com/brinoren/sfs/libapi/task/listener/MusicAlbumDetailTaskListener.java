/*
 * Callbacks for the MusicAlbumDetail API task. Success gives MusicAlbumDetailResponseBean,
 * maintenance gives only BaseResponseBean, and failure gives the exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;

/**
 * MusicAlbumDetail API タスク終了時のコールバック.
 */
public interface MusicAlbumDetailTaskListener {

	void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean bean);

	void musicAlbumDetailOnMentenance(BaseResponseBean bean);

	void musicAlbumDetailOnException(Exception e);

}
