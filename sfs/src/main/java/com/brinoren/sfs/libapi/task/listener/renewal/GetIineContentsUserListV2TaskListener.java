/*
 * One method per outcome of a GetIineContentsUserListV2 request: the typed response, a maintenance
 * result, or the exception that ended it.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineContentsUserListV2ResponseBean;

/**
 * GetIineContentsUserListV2 API タスク終了時のコールバック.
 */
public interface GetIineContentsUserListV2TaskListener {

	void GetIineContentsUserListV2OnResponse(GetIineContentsUserListV2ResponseBean bean);

	/**
	 * Only the base response type reaches this method, not the user list bean.
	 */
	void GetIineContentsUserListV2OnMaintenance(BaseResponseBean bean);

	void GetIineContentsUserListV2OnException(Exception e);

}
