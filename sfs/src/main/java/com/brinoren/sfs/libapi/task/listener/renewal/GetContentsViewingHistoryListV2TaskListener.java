/*
 * One method per outcome of a GetContentsViewingHistoryListV2 request: the typed response, a
 * maintenance result, or the exception that stopped it.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsViewingHistoryListV2ResponseBean;

/**
 * GetContentsViewingHistoryListV2 API タスク終了時のコールバック.
 */
public interface GetContentsViewingHistoryListV2TaskListener {

	void GetContentsViewingHistoryListV2OnResponse(GetContentsViewingHistoryListV2ResponseBean bean);

	/**
	 * Only the base response type arrives here, not the endpoint's own response bean.
	 */
	void GetContentsViewingHistoryListV2OnMaintenance(BaseResponseBean bean);

	void GetContentsViewingHistoryListV2OnException(Exception e);

}
