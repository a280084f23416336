/*
 * Declares the end-of-task callbacks for the PlayerParam API. They receive a
 * PlayerParamResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;

/**
 * PlayerParam API タスク終了時のコールバック.
 */
public interface PlayerParamTaskListener {

	void playerParamOnResponse(PlayerParamResponseBean bean);

	void playerParamOnMentenance(BaseResponseBean bean);

	void playerParamOnException(Exception e);

}
