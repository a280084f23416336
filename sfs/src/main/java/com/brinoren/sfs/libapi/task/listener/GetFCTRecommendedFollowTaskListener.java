/*
 * Callbacks for the GetFCTRecommendedFollow API task; the method names say FollowList. Success
 * passes the typed response, maintenance passes BaseResponseBean, and failure passes the
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTRecommendedFollowResponseBean;

/**
 * GetFCTRecommendedFollow API タスク終了時のコールバック.
 */
public interface GetFCTRecommendedFollowTaskListener {

	void GetFCTRecommendedFollowListOnResponse(GetFCTRecommendedFollowResponseBean bean);

	void GetFCTRecommendedFollowListOnMaintenance(BaseResponseBean bean);

	void GetFCTRecommendedFollowListOnException(Exception e);

}
