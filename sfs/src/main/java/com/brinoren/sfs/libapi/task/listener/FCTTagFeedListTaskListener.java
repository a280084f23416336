/*
 * Callbacks for the FCTTagFeedList API task. A typed response, a maintenance reply as
 * BaseResponseBean, or an exception reaches the implementer.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagFeedListResponseBean;

/**
 * FCTTagFeedList API タスク終了時のコールバック.
 */
public interface FCTTagFeedListTaskListener {

	void FCTTagFeedListOnResponse(FCTTagFeedListResponseBean bean);

	void FCTTagFeedListOnMentenance(BaseResponseBean bean);

	void FCTTagFeedListOnException(Exception e);

}
