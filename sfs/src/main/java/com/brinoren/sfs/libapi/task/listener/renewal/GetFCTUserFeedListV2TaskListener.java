/*
 * Callback set for a GetFCTUserFeedListV2 request, with separate methods for response, maintenance
 * and failure.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTUserFeedListV2ResponseBean;

/**
 * GetFCTUserFeedListV2 API タスク終了時のコールバック.
 */
public interface GetFCTUserFeedListV2TaskListener {

	void GetFCTUserFeedListV2OnResponse(GetFCTUserFeedListV2ResponseBean bean);

	/**
	 * Gets the base response type, not the user feed list bean.
	 */
	void GetFCTUserFeedListV2OnMaintenance(BaseResponseBean bean);

	void GetFCTUserFeedListV2OnException(Exception e);

}
