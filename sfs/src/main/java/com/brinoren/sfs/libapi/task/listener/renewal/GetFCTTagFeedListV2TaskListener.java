/*
 * Reports the end of a GetFCTTagFeedListV2 request as a typed response, a maintenance result, or
 * an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagFeedListV2ResponseBean;

/**
 * GetFCTTagFeedListV2 API タスク終了時のコールバック.
 */
public interface GetFCTTagFeedListV2TaskListener {

	void GetFCTTagFeedListV2OnResponse(GetFCTTagFeedListV2ResponseBean bean);

	/**
	 * Only shared base-response fields are available in this case.
	 */
	void GetFCTTagFeedListV2OnMaintenance(BaseResponseBean bean);

	void GetFCTTagFeedListV2OnException(Exception e);

}
