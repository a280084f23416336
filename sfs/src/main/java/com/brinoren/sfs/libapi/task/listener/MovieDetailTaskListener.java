/*
 * Callbacks for the MovieDetail API task: a typed movie-detail response, a BaseResponseBean
 * maintenance reply, or the thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;

/**
 * MovieDetail API タスク終了時のコールバック.
 */
public interface MovieDetailTaskListener {

	void movieDetailOnResponse(MovieDetailResponseBean bean);

	void movieDetailOnMentenance(BaseResponseBean bean);

	void movieDetailOnException(Exception e);

}
