/*
 * Callbacks for the FCTNotificationList API task, one each for a typed notification-list response,
 * a maintenance reply typed as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationListResponseBean;

/**
 * FCTNotificationList API タスク終了時のコールバック.
 */
public interface FCTNotificationListTaskListener {

	void FCTNotificationListOnResponse(FCTNotificationListResponseBean bean);

	void FCTNotificationListOnMentenance(BaseResponseBean bean);

	void FCTNotificationListOnException(Exception e);

}
