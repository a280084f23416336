/*
 * Reports the end of a PostFCTFeedCommentV2 request as a typed response, maintenance result, or
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedCommentV2ResponseBean;

/**
 * PostFCTFeedCommentV2 API タスク終了時のコールバック.
 */
public interface PostFCTFeedCommentV2TaskListener {

	void PostFCTFeedCommentV2OnResponse(PostFCTFeedCommentV2ResponseBean bean);

	/**
	 * Only the base response type arrives here, not the comment response bean.
	 */
	void PostFCTFeedCommentV2OnMaintenance(BaseResponseBean bean);

	void PostFCTFeedCommentV2OnException(Exception e);

}
