/*
 * Callbacks for the GetPushStatus API task, one each for a typed push-status response, a
 * maintenance reply as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetPushStatusResponseBean;

/**
 * GetPushStatus API タスク終了時のコールバック.
 */
public interface GetPushStatusTaskListener {

	void getPushStatusOnResponse(GetPushStatusResponseBean bean);

	void getPushStatusOnMentenance(BaseResponseBean bean);

	void getPushStatusOnException(Exception e);

}
