/*
 * One method per outcome of a SearchOfficialFeedV2 request: the typed response, a maintenance
 * result, or the thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchOfficialFeedV2ResponseBean;

/**
 * SearchOfficialFeedV2 API タスク終了時のコールバック.
 */
public interface SearchOfficialFeedV2TaskListener {

	void SearchOfficialFeedV2OnResponse(SearchOfficialFeedV2ResponseBean bean);

	/**
	 * Only shared base-response fields are readable in this case.
	 */
	void SearchOfficialFeedV2OnMaintenance(BaseResponseBean bean);

	void SearchOfficialFeedV2OnException(Exception e);

}
