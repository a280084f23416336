/*
 * Callbacks for the LiveParam API task: a LiveParamResponseBean result, a maintenance reply as
 * BaseResponseBean, or the thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamResponseBean;

/**
 * LiveParam API タスク終了時のコールバック.
 */
public interface LiveParamTaskListener {

	void liveParamOnResponse(LiveParamResponseBean bean);

	void liveParamOnMentenance(BaseResponseBean bean);

	void liveParamOnException(Exception e);

}
