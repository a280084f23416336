/*
 * Declares the end-of-task callbacks for the MusicPlaylistDetail API. They hand over a
 * MusicPlaylistDetailResponseBean, a plain BaseResponseBean for the Mentenance outcome, or the
 * thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;

/**
 * MusicPlaylistDetail API タスク終了時のコールバック.
 */
public interface MusicPlaylistDetailTaskListener {

	void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean bean);

	void musicPlaylistDetailOnMentenance(BaseResponseBean bean);

	void musicPlaylistDetailOnException(Exception e);

}
