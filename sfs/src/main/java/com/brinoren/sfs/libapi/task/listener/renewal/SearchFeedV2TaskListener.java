/*
 * Receives a SearchFeedV2 outcome: typed response, maintenance notice, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchFeedV2ResponseBean;

/**
 * SearchFeedV2 API タスク終了時のコールバック.
 */
public interface SearchFeedV2TaskListener {

	void SearchFeedV2OnResponse(SearchFeedV2ResponseBean bean);

	/**
	 * Typed as the base response, so feed search fields are unavailable.
	 */
	void SearchFeedV2OnMaintenance(BaseResponseBean bean);

	void SearchFeedV2OnException(Exception e);

}
