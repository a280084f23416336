/*
 * Callbacks for the FCTNotificationCount API task. The count arrives in
 * FCTNotificationCountResponseBean, while maintenance and failure receive BaseResponseBean and an
 * exception respectively.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationCountResponseBean;

/**
 * FCTNotificationCount API タスク終了時のコールバック.
 */
public interface FCTNotificationCountTaskListener {

	void FCTNotificationCountOnResponse(FCTNotificationCountResponseBean bean);

	void FCTNotificationCountOnMentenance(BaseResponseBean bean);

	void FCTNotificationCountOnException(Exception e);

}
