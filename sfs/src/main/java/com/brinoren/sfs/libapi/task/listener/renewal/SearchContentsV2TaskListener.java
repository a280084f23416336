/*
 * Reports the end of a SearchContentsV2 request as a typed response, maintenance result, or
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchContentsV2ResponseBean;

/**
 * SearchContentsV2 API タスク終了時のコールバック.
 */
public interface SearchContentsV2TaskListener {

	void SearchContentsV2OnResponse(SearchContentsV2ResponseBean bean);

	/**
	 * Gets the base response type, so search result fields cannot be read.
	 */
	void SearchContentsV2OnMaintenance(BaseResponseBean bean);

	void SearchContentsV2OnException(Exception e);

}
