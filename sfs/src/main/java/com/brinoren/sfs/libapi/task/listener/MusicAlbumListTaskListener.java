/*
 * Callbacks for the MusicAlbumList API task, one each for a typed album-list response, a
 * maintenance reply as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumListResponseBean;

/**
 * MusicAlbumList API タスク終了時のコールバック.
 */
public interface MusicAlbumListTaskListener {

	void musicAlbumListOnResponse(MusicAlbumListResponseBean bean);

	void musicAlbumListOnMentenance(BaseResponseBean bean);

	void musicAlbumListOnException(Exception e);

}
