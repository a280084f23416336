/*
 * Receives how a GetSuggestV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSuggestV2ResponseBean;

/**
 * GetSuggestV2 API タスク終了時のコールバック.
 */
public interface GetSuggestV2TaskListener {

	void GetSuggestV2OnResponse(GetSuggestV2ResponseBean bean);

	/**
	 * Gets the base response type, not the suggestion bean.
	 */
	void GetSuggestV2OnMaintenance(BaseResponseBean bean);

	void GetSuggestV2OnException(Exception e);

}
