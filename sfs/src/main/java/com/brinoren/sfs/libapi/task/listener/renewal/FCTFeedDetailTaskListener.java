/*
 * Declares the callbacks run when an FCTFeedDetail API task ends. They take a renewal
 * FCTFeedDetailResponseBean, a BaseResponseBean for the Mentenance case, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedDetailResponseBean;

/**
 * FCTFeedDetail API タスク終了時のコールバック.
 */
public interface FCTFeedDetailTaskListener {

	void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean bean);

	void FCTFeedDetailOnMentenance(BaseResponseBean bean);

	void FCTFeedDetailOnException(Exception e);

}
