/*
 * Callbacks for the ExecuteTakeover API task, one each for a typed response, a maintenance reply
 * typed only as BaseResponseBean, and the failure exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExecuteTakeoverResponseBean;

/**
 * ExecuteTakeover API タスク終了時のコールバック.
 */
public interface ExecuteTakeoverTaskListener {

	void executeTakeoverOnResponse(ExecuteTakeoverResponseBean bean);

	void executeTakeoverOnMaintenance(BaseResponseBean bean);

	void executeTakeoverOnException(Exception e);

}
