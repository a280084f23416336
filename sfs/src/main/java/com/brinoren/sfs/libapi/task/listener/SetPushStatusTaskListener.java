/*
 * Declares the end-of-task callbacks for the SetPushStatus API. They take a
 * SetPushStatusResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetPushStatusResponseBean;

/**
 * SetPushStatus API タスク終了時のコールバック.
 */
public interface SetPushStatusTaskListener {

	void setPushStatusOnResponse(SetPushStatusResponseBean bean);

	void setPushStatusOnMentenance(BaseResponseBean bean);

	void setPushStatusOnException(Exception e);

}
