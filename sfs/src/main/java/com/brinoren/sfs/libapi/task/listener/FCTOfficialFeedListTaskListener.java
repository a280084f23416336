/*
 * Callbacks for the FCTOfficialFeedList API task: a FCTOfficialFeedListResponseBean result, a
 * maintenance reply carried as BaseResponseBean, or the exception that stopped the request.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;

/**
 * FCTOfficialFeedList API タスク終了時のコールバック.
 */
public interface FCTOfficialFeedListTaskListener {

	void FCTOfficialFeedListOnResponse(FCTOfficialFeedListResponseBean bean);

	void FCTOfficialFeedListOnMentenance(BaseResponseBean bean);

	void FCTOfficialFeedListOnException(Exception e);

}
