/*
 * Declares the end-of-task callbacks for the RegistMyPlaylist API. They deliver a
 * RegistMyPlaylistResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMyPlaylistResponseBean;

/**
 * RegistMyPlaylist API タスク終了時のコールバック.
 */
public interface RegistMyPlaylistTaskListener {

	void registMyPlaylistOnResponse(RegistMyPlaylistResponseBean bean);

	void registMyPlaylistOnMentenance(BaseResponseBean bean);

	void registMyPlaylistOnException(Exception e);

}
