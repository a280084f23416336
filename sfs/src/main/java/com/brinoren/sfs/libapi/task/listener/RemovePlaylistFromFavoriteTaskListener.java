/*
 * Declares the completion callbacks for the RemovePlaylistFromFavorite API task. They hand the
 * implementer a RemovePlaylistFromFavoriteResponseBean, a BaseResponseBean for the Mentenance
 * case, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;

/**
 * RemovePlaylistFromFavorite API タスク終了時のコールバック.
 */
public interface RemovePlaylistFromFavoriteTaskListener {

	void removePlaylistFromFavoriteOnResponse(RemovePlaylistFromFavoriteResponseBean bean);

	void removePlaylistFromFavoriteOnMentenance(BaseResponseBean bean);

	void removePlaylistFromFavoriteOnException(Exception e);

}
