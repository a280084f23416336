/*
 * Declares the callbacks an FCTFollowTagFeedList API task reports to when it finishes. They
 * receive a renewal FCTFollowTagFeedListResponseBean, a BaseResponseBean for Mentenance, or an
 * Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFollowTagFeedListResponseBean;

/**
 * FCTFollowTagFeedList API タスク終了時のコールバック.
 */
public interface FCTFollowTagFeedListTaskListener {

	void FCTFollowTagFeedListOnResponse(FCTFollowTagFeedListResponseBean bean);

	void FCTFollowTagFeedListOnMentenance(BaseResponseBean bean);

	void FCTFollowTagFeedListOnException(Exception e);

}
