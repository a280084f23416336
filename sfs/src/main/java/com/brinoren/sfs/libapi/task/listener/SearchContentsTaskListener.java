/*
 * Declares the callbacks a SearchContents API task reports to on completion. They receive a
 * SearchContentsResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchContentsResponseBean;

/**
 * SearchContents API タスク終了時のコールバック.
 */
public interface SearchContentsTaskListener {

	void searchContentsOnResponse(SearchContentsResponseBean bean);

	void searchContentsOnMentenance(BaseResponseBean bean);

	void searchContentsOnException(Exception e);

}
