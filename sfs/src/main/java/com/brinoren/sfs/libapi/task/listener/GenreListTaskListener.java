/*
 * Callbacks for the GenreList API task: a GenreListResponseBean on success, a BaseResponseBean for
 * maintenance, or the thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;

/**
 * GenreList API タスク終了時のコールバック.
 */
public interface GenreListTaskListener {

	void genreListOnResponse(GenreListResponseBean bean);

	void genreListMentenance(BaseResponseBean bean);

	void genreListOnException(Exception e);

}
