/*
 * Receives how a PostFCTFeedV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedV2ResponseBean;

/**
 * PostFCTFeedV2 API タスク終了時のコールバック.
 */
public interface PostFCTFeedV2TaskListener {

	void PostFCTFeedV2OnResponse(PostFCTFeedV2ResponseBean bean);

	/**
	 * Gets the base response type, so post-specific fields cannot be read.
	 */
	void PostFCTFeedV2OnMaintenance(BaseResponseBean bean);

	void PostFCTFeedV2OnException(Exception e);

}
