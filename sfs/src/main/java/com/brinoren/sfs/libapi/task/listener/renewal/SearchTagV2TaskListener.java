/*
 * Receives how a SearchTagV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchTagV2ResponseBean;

/**
 * SearchTagV2 API タスク終了時のコールバック.
 */
public interface SearchTagV2TaskListener {

	void SearchTagV2OnResponse(SearchTagV2ResponseBean bean);

	/**
	 * Gets the base response type, not the tag search bean.
	 */
	void SearchTagV2OnMaintenance(BaseResponseBean bean);

	void SearchTagV2OnException(Exception e);

}
