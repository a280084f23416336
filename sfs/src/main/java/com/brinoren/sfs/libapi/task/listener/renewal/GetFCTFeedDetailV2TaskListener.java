/*
 * Receives how a GetFCTFeedDetailV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedDetailV2ResponseBean;

/**
 * GetFCTFeedDetailV2 API タスク終了時のコールバック.
 */
public interface GetFCTFeedDetailV2TaskListener {

	void GetFCTFeedDetailV2OnResponse(GetFCTFeedDetailV2ResponseBean bean);

	/**
	 * Typed as the base response, so no detail-specific fields are available.
	 */
	void GetFCTFeedDetailV2OnMaintenance(BaseResponseBean bean);

	void GetFCTFeedDetailV2OnException(Exception e);

}
