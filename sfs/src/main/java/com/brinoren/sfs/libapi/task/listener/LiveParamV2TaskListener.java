/*
 * Callbacks for the LiveParamV2 API task, whose success method takes LiveParamV2ResponseBean
 * rather than the LiveParam response; maintenance and exception cases are handled separately.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamV2ResponseBean;

/**
 * LiveParamV2 API タスク終了時のコールバック.
 */
public interface LiveParamV2TaskListener {

	void liveParamV2OnResponse(LiveParamV2ResponseBean bean);

	void liveParamV2OnMentenance(BaseResponseBean bean);

	void liveParamV2OnException(Exception e);

}
