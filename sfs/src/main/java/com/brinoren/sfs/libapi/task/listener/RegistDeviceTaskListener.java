/*
 * Declares the callbacks run when a RegistDevice API task completes. They receive a
 * RegistDeviceResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean;

/**
 * RegistDevice API タスク終了時のコールバック.
 */
public interface RegistDeviceTaskListener {

	void registDeviceOnResponse(RegistDeviceResponseBean bean);

	void registDeviceOnMentenance(BaseResponseBean bean);

	void registDeviceOnException(Exception e);

}
