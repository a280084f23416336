/*
 * Callbacks for the GetDebugModeStatus API task. The status arrives in
 * GetDebugModeStatusResponseBean, a maintenance reply as BaseResponseBean, and errors as an
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetDebugModeStatusResponseBean;

/**
 * GetDebugModeStatus API タスク終了時のコールバック.
 */
public interface GetDebugModeStatusTaskListener {

	void GetDebugModeStatusOnResponse(GetDebugModeStatusResponseBean bean);

	void GetDebugModeStatusOnMaintenance(BaseResponseBean bean);

	void GetDebugModeStatusOnException(Exception e);

}
