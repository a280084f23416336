/*
 * Declares the callbacks a PostFCTFeed API task uses when it ends. They carry a
 * PostFCTFeedResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedResponseBean;

/**
 * PostFCTFeed API タスク終了時のコールバック.
 */
public interface PostFCTFeedTaskListener {

	void postFCTFeedOnResponse(PostFCTFeedResponseBean bean);

	void postFCTFeedOnMentenance(BaseResponseBean bean);

	void postFCTFeedOnException(Exception e);

}
