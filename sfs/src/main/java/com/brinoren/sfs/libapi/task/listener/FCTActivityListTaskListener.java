/*
 * Callbacks for the FCTActivityList API task. The maintenance method takes BaseResponseBean, so
 * activity-list fields are only available through the response callback.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTActivityListResponseBean;

/**
 * FCTActivityList API タスク終了時のコールバック.
 */
public interface FCTActivityListTaskListener {

	void FCTActivityListOnResponse(FCTActivityListResponseBean bean);

	void FCTActivityListOnMentenance(BaseResponseBean bean);

	void FCTActivityListOnException(Exception e);

}
