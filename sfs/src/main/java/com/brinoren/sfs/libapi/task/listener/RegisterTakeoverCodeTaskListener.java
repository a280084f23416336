/*
 * Declares the callbacks run when a RegisterTakeoverCode API task completes. They take a
 * RegisterTakeoverCodeResponseBean, a BaseResponseBean via OnMaintenance, or the thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegisterTakeoverCodeResponseBean;

/**
 * RegisterTakeoverCode API タスク終了時のコールバック.
 */
public interface RegisterTakeoverCodeTaskListener {

	void registerTakeoverCodeOnResponse(RegisterTakeoverCodeResponseBean bean);

	void registerTakeoverCodeOnMaintenance(BaseResponseBean bean);

	void registerTakeoverCodeOnException(Exception e);

}
