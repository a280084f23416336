/*
 * Declares the completion callbacks for the FCTFollowMemberFeedList API task. They deliver a
 * renewal FCTFollowMemberFeedListResponseBean, a BaseResponseBean on the Mentenance path, or the
 * thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFollowMemberFeedListResponseBean;

/**
 * FCTFollowMemberFeedList API タスク終了時のコールバック.
 */
public interface FCTFollowMemberFeedListTaskListener {

	void FCTFollowMemberFeedListOnResponse(FCTFollowMemberFeedListResponseBean bean);

	void FCTFollowMemberFeedListOnMentenance(BaseResponseBean bean);

	void FCTFollowMemberFeedListOnException(Exception e);

}
