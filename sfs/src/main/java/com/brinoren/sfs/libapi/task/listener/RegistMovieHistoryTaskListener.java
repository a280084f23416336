/*
 * Declares the callbacks a RegistMovieHistory API task uses on completion. They carry a
 * RegistMovieHistoryResponseBean, a BaseResponseBean in the Mentenance case, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;

/**
 * RegistMovieHistory API タスク終了時のコールバック.
 */
public interface RegistMovieHistoryTaskListener {

	void registMovieHistoryOnResponse(RegistMovieHistoryResponseBean bean);

	void registMovieHistoryOnMentenance(BaseResponseBean bean);

	void registMovieHistoryOnException(Exception e);

}
