/*
 * Callback set for a GetTagFollowUserListV2 request, split into typed response, maintenance and
 * exception methods.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetTagFollowUserListV2ResponseBean;

/**
 * GetTagFollowUserListV2 API タスク終了時のコールバック.
 */
public interface GetTagFollowUserListV2TaskListener {

	void GetTagFollowUserListV2OnResponse(GetTagFollowUserListV2ResponseBean bean);

	/**
	 * Typed as the base response, so user list fields cannot be read here.
	 */
	void GetTagFollowUserListV2OnMaintenance(BaseResponseBean bean);

	void GetTagFollowUserListV2OnException(Exception e);

}
