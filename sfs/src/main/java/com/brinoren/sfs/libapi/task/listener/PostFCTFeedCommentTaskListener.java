/*
 * Declares the completion callbacks for the PostFCTFeedComment API task. The implementer gets a
 * PostFCTFeedCommentResponseBean, a BaseResponseBean for the Mentenance case, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedCommentResponseBean;

/**
 * PostFCTFeedComment API タスク終了時のコールバック.
 */
public interface PostFCTFeedCommentTaskListener {

	void postFCTFeedCommentOnResponse(PostFCTFeedCommentResponseBean bean);

	void postFCTFeedCommentOnMentenance(BaseResponseBean bean);

	void postFCTFeedCommentOnException(Exception e);

}
