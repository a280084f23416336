/*
 * Callbacks for the LiveList API task: a LiveListResponseBean on success, BaseResponseBean on
 * maintenance, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveListResponseBean;

/**
 * LiveList API タスク終了時のコールバック.
 */
public interface LiveListTaskListener {

	void liveListOnResponse(LiveListResponseBean bean);

	void liveListOnMentenance(BaseResponseBean bean);

	void liveListOnException(Exception e);

}
