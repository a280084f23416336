/*
 * Callback set for a GetFCTFeedCommentListV2 request, split into typed response, maintenance, and
 * exception methods.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedCommentListV2ResponseBean;

/**
 * GetFCTFeedCommentListV2 API タスク終了時のコールバック.
 */
public interface GetFCTFeedCommentListV2TaskListener {

	void GetFCTFeedCommentListV2OnResponse(GetFCTFeedCommentListV2ResponseBean bean);

	/**
	 * Only the base response type reaches this method, not the comment list bean.
	 */
	void GetFCTFeedCommentListV2OnMaintenance(BaseResponseBean bean);

	void GetFCTFeedCommentListV2OnException(Exception e);

}
