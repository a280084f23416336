/*
 * Callbacks for the GetFCTFollowFeedList API task, one each for a typed follow-feed response, a
 * maintenance reply carried as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTFollowFeedListResponseBean;

/**
 * GetFCTFollowFeedList API タスク終了時のコールバック.
 */
public interface GetFCTFollowFeedListTaskListener {

	void GetFCTFollowFeedListOnResponse(GetFCTFollowFeedListResponseBean bean);

	void GetFCTFollowFeedListOnMaintenance(BaseResponseBean bean);

	void GetFCTFollowFeedListOnException(Exception e);

}
