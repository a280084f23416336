/*
 * Declares the completion callbacks for the RegistBlackDevice API. They hand over a
 * RegistBlackDeviceResponseBean, a BaseResponseBean on the Mentenance path, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistBlackDeviceResponseBean;

/**
 * RegistBlackDevice API タスク終了時のコールバック.
 */
public interface RegistBlackDeviceTaskListener {

	void registBlackDeviceOnResponse(RegistBlackDeviceResponseBean bean);

	void registBlackDeviceOnMentenance(BaseResponseBean bean);

	void registBlackDeviceOnException(Exception e);

}
