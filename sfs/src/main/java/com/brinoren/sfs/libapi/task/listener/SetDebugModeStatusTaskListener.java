/*
 * Declares the callbacks a SetDebugModeStatus API task uses when it finishes. Their names are
 * capitalised and use OnMaintenance, with a typed bean, a BaseResponseBean, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetDebugModeStatusResponseBean;

/**
 * SetDebugModeStatus API タスク終了時のコールバック.
 */
public interface SetDebugModeStatusTaskListener {

	void SetDebugModeStatusOnResponse(SetDebugModeStatusResponseBean bean);

	void SetDebugModeStatusOnMaintenance(BaseResponseBean bean);

	void SetDebugModeStatusOnException(Exception e);

}
