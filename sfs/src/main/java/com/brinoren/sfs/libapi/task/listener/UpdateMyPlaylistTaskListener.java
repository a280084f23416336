/*
 * Declares the end-of-task callbacks for the UpdateMyPlaylist API. They receive an
 * UpdateMyPlaylistResponseBean, a BaseResponseBean on Mentenance, or the Exception raised.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.UpdateMyPlaylistResponseBean;

/**
 * UpdateMyPlaylist API タスク終了時のコールバック.
 */
public interface UpdateMyPlaylistTaskListener {

	void updateMyPlaylistOnResponse(UpdateMyPlaylistResponseBean bean);

	void updateMyPlaylistOnMentenance(BaseResponseBean bean);

	void updateMyPlaylistOnException(Exception e);

}
