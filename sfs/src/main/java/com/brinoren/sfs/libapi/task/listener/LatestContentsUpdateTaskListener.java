/*
 * Callbacks for the LatestContentsUpdate API task. Success passes
 * LatestContentsUpdateResponseBean, maintenance passes BaseResponseBean without the update fields,
 * and failure passes the exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LatestContentsUpdateResponseBean;

/**
 * LatestContentsUpdate API タスク終了時のコールバック.
 */
public interface LatestContentsUpdateTaskListener {

	void latestContentsUpdateOnResponse(LatestContentsUpdateResponseBean bean);

	void latestContentsUpdateOnMentenance(BaseResponseBean bean);

	void latestContentsUpdateOnException(Exception e);

}
