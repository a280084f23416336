/*
 * Reports the end of a GetUserFeedListV2 request as a typed response, maintenance result, or
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetUserFeedListV2ResponseBean;

/**
 * GetUserFeedListV2 API タスク終了時のコールバック.
 */
public interface GetUserFeedListV2TaskListener {

	void GetUserFeedListV2OnResponse(GetUserFeedListV2ResponseBean bean);

	/**
	 * Only the base response type reaches this method, not the feed bean.
	 */
	void GetUserFeedListV2OnMaintenance(BaseResponseBean bean);

	void GetUserFeedListV2OnException(Exception e);

}
