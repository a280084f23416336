/*
 * Callbacks for the GetContentsPostedFeedList API task, one each for a typed posted-feed response,
 * a maintenance reply typed only as BaseResponseBean, and the exception that ended the call.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetContentsPostedFeedListResponseBean;

/**
 * GetContentsPostedFeedList API タスク終了時のコールバック.
 */
public interface GetContentsPostedFeedListTaskListener {

	void GetContentsPostedFeedListOnResponse(GetContentsPostedFeedListResponseBean bean);

	void GetContentsPostedFeedListOnMaintenance(BaseResponseBean bean);

	void GetContentsPostedFeedListOnException(Exception e);

}
