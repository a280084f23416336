/*
 * Callbacks for the MusicGenreList API task, one each for a typed genre-list response, a
 * maintenance reply as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean;

/**
 * MusicGenreList API タスク終了時のコールバック.
 */
public interface MusicGenreListTaskListener {

	void musicGenreListOnResponse(MusicGenreListResponseBean bean);

	void musicGenreListOnMentenance(BaseResponseBean bean);

	void musicGenreListOnException(Exception e);

}
