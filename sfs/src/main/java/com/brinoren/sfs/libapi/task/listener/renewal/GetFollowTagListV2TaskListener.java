/*
 * Receives how a GetFollowTagListV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFollowTagListV2ResponseBean;

/**
 * GetFollowTagListV2 API タスク終了時のコールバック.
 */
public interface GetFollowTagListV2TaskListener {

	void GetFollowTagListV2OnResponse(GetFollowTagListV2ResponseBean bean);

	/**
	 * Typed as the base response, so endpoint-specific fields are unavailable.
	 */
	void GetFollowTagListV2OnMaintenance(BaseResponseBean bean);

	void GetFollowTagListV2OnException(Exception e);

}
