/*
 * Callbacks for the LiveDetail API task, one each for a typed detail response, a maintenance reply
 * as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveDetailResponseBean;

/**
 * LiveDetail API タスク終了時のコールバック.
 */
public interface LiveDetailTaskListener {

	void liveDetailOnResponse(LiveDetailResponseBean bean);

	void liveDetailOnMentenance(BaseResponseBean bean);

	void liveDetailOnException(Exception e);

}
