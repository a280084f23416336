/*
 * Declares the end-of-task callbacks for the FCTFeedCommentList API. They receive a renewal
 * FCTFeedCommentListResponseBean, a BaseResponseBean for Mentenance, or the Exception that was
 * raised.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedCommentListResponseBean;

/**
 * FCTFeedCommentList API タスク終了時のコールバック.
 */
public interface FCTFeedCommentListTaskListener {

	void FCTFeedCommentListOnResponse(FCTFeedCommentListResponseBean bean);

	void FCTFeedCommentListOnMentenance(BaseResponseBean bean);

	void FCTFeedCommentListOnException(Exception e);

}
