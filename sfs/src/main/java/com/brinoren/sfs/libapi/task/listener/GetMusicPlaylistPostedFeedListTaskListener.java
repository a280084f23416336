/*
 * Callbacks for the GetMusicPlaylistPostedFeedList API task. A
 * GetMusicPlaylistPostedFeedListResponseBean arrives on success, only BaseResponseBean on
 * maintenance, and the thrown exception on failure.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetMusicPlaylistPostedFeedListResponseBean;

/**
 * GetMusicPlaylistPostedFeedList API タスク終了時のコールバック.
 */
public interface GetMusicPlaylistPostedFeedListTaskListener {

	void GetMusicPlaylistPostedFeedListOnResponse(GetMusicPlaylistPostedFeedListResponseBean bean);

	void GetMusicPlaylistPostedFeedListOnMaintenance(BaseResponseBean bean);

	void GetMusicPlaylistPostedFeedListOnException(Exception e);

}
