/*
 * Receives a Notification request outcome: typed response, maintenance result, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotificationResponseBean;

/**
 * Notification API タスク終了時のコールバック.
 */
public interface NotificationTaskListener {

	void NotificationOnResponse(NotificationResponseBean bean);

	/**
	 * Only shared base-response fields are available in this case.
	 */
	void NotificationOnMentenance(BaseResponseBean bean);

	void NotificationOnException(Exception e);

}
