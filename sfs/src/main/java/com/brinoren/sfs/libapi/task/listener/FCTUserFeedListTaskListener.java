/*
 * Callbacks for the FCTUserFeedList API task, one each for a typed user-feed response, a
 * maintenance reply typed as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTUserFeedListResponseBean;

/**
 * FCTUserFeedList API タスク終了時のコールバック.
 */
public interface FCTUserFeedListTaskListener {

	void FCTUserFeedListOnResponse(FCTUserFeedListResponseBean bean);

	void FCTUserFeedListOnMentenance(BaseResponseBean bean);

	void FCTUserFeedListOnException(Exception e);

}
