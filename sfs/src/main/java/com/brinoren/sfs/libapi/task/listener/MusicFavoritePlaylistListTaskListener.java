/*
 * Callbacks for the MusicFavoritePlaylistList API task: a MusicFavoritePlaylistListResponseBean on
 * success, a maintenance reply typed as BaseResponseBean, or the exception that ended the request.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicFavoritePlaylistListResponseBean;

/**
 * MusicFavoritePlaylistList API タスク終了時のコールバック.
 */
public interface MusicFavoritePlaylistListTaskListener {

	void musicFavoritePlaylistListOnResponse(MusicFavoritePlaylistListResponseBean bean);

	void musicFavoritePlaylistListOnMentenance(BaseResponseBean bean);

	void musicFavoritePlaylistListOnException(Exception e);

}
