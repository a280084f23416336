/*
 * Declares the callbacks a MusicMyPlaylistList API task uses when it ends. They receive its typed
 * response bean, a BaseResponseBean on the Mentenance path, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;

/**
 * MusicMyPlaylistList API タスク終了時のコールバック.
 */
public interface MusicMyPlaylistListTaskListener {

	void musicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean bean);

	void musicMyPlaylistListOnMentenance(BaseResponseBean bean);

	void musicMyPlaylistListOnException(Exception e);

}
