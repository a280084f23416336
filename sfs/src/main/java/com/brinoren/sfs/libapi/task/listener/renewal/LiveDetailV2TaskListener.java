/*
 * Receives how a LiveDetailV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.LiveDetailV2ResponseBean;

/**
 * LiveDetailV2 API タスク終了時のコールバック.
 */
public interface LiveDetailV2TaskListener {

	void liveDetailV2OnResponse(LiveDetailV2ResponseBean bean);

	/**
	 * Gets only the base response type, not the live detail bean.
	 */
	void liveDetailV2OnMentenance(BaseResponseBean bean);

	void liveDetailV2OnException(Exception e);

}
