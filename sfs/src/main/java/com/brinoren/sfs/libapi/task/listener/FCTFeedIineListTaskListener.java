/*
 * Callbacks for the FCTFeedIineList API task. Success delivers FCTFeedIineListResponseBean,
 * maintenance delivers only BaseResponseBean, and errors deliver the exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedIineListResponseBean;

/**
 * FCTFeedIineList API タスク終了時のコールバック.
 */
public interface FCTFeedIineListTaskListener {

	void FCTFeedIineListOnResponse(FCTFeedIineListResponseBean bean);

	void FCTFeedIineListOnMentenance(BaseResponseBean bean);

	void FCTFeedIineListOnException(Exception e);

}
