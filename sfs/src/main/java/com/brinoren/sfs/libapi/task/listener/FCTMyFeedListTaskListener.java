/*
 * Callbacks for the FCTMyFeedList API task: a FCTMyFeedListResponseBean on success, a
 * BaseResponseBean for maintenance, or the thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTMyFeedListResponseBean;

/**
 * FCTMyFeedList API タスク終了時のコールバック.
 */
public interface FCTMyFeedListTaskListener {

	void FCTMyFeedListOnResponse(FCTMyFeedListResponseBean bean);

	void FCTMyFeedListOnMentenance(BaseResponseBean bean);

	void FCTMyFeedListOnException(Exception e);

}
