/*
 * One method per outcome of a GetFeedReadingHistoryListV2 request: typed response, maintenance
 * result, or the exception that stopped it.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFeedReadingHistoryListV2ResponseBean;

/**
 * GetFeedReadingHistoryListV2 API タスク終了時のコールバック.
 */
public interface GetFeedReadingHistoryListV2TaskListener {

	void GetFeedReadingHistoryListV2OnResponse(GetFeedReadingHistoryListV2ResponseBean bean);

	/**
	 * Only the base response type arrives here, without the endpoint's own fields.
	 */
	void GetFeedReadingHistoryListV2OnMaintenance(BaseResponseBean bean);

	void GetFeedReadingHistoryListV2OnException(Exception e);

}
