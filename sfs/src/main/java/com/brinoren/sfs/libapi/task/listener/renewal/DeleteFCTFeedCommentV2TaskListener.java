/*
 * Declares the callbacks run when a DeleteFCTFeedCommentV2 API task completes. Their names are
 * capitalised, and they hand over the renewal response bean, a BaseResponseBean through
 * OnMaintenance, or the thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedCommentV2ResponseBean;

/**
 * DeleteFCTFeedCommentV2 API タスク終了時のコールバック.
 */
public interface DeleteFCTFeedCommentV2TaskListener {

	void DeleteFCTFeedCommentV2OnResponse(DeleteFCTFeedCommentV2ResponseBean bean);

	void DeleteFCTFeedCommentV2OnMaintenance(BaseResponseBean bean);

	void DeleteFCTFeedCommentV2OnException(Exception e);

}
