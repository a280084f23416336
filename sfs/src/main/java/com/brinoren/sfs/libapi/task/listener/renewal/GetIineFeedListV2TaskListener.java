/*
 * Receives how a GetIineFeedListV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineFeedListV2ResponseBean;

/**
 * GetIineFeedListV2 API タスク終了時のコールバック.
 */
public interface GetIineFeedListV2TaskListener {

	void GetIineFeedListV2OnResponse(GetIineFeedListV2ResponseBean bean);

	/**
	 * Gets the base response type, so feed list fields are unavailable here.
	 */
	void GetIineFeedListV2OnMaintenance(BaseResponseBean bean);

	void GetIineFeedListV2OnException(Exception e);

}
