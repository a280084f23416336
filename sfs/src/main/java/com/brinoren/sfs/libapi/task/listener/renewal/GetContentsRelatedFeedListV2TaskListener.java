/*
 * Receives how a GetContentsRelatedFeedListV2 request ended, with one method per outcome: the
 * parsed response, a maintenance result, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsRelatedFeedListV2ResponseBean;

/**
 * GetContentsRelatedFeedListV2 API タスク終了時のコールバック.
 */
public interface GetContentsRelatedFeedListV2TaskListener {

	void GetContentsRelatedFeedListV2OnResponse(GetContentsRelatedFeedListV2ResponseBean bean);

	/**
	 * Typed as the base response, so no endpoint-specific fields are available in this case.
	 */
	void GetContentsRelatedFeedListV2OnMaintenance(BaseResponseBean bean);

	void GetContentsRelatedFeedListV2OnException(Exception e);

}
