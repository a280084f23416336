/*
 * One method per outcome of a GetFCTFeedExtraInfoV2 request: typed response, maintenance result,
 * or thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedExtraInfoV2ResponseBean;

/**
 * GetFCTFeedExtraInfoV2 API タスク終了時のコールバック.
 */
public interface GetFCTFeedExtraInfoV2TaskListener {

	void GetFCTFeedExtraInfoV2OnResponse(GetFCTFeedExtraInfoV2ResponseBean bean);

	/**
	 * Receives the base response type rather than the endpoint's own bean.
	 */
	void GetFCTFeedExtraInfoV2OnMaintenance(BaseResponseBean bean);

	void GetFCTFeedExtraInfoV2OnException(Exception e);

}
