/*
 * Callbacks for the GetNotificationUnreadCount API task; its methods use the shorter
 * GetUnreadCount prefix. They receive the typed count response, a BaseResponseBean maintenance
 * reply, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationUnreadCountResponseBean;

/**
 * GetNotificationUnreadCount API タスク終了時のコールバック.
 */
public interface GetNotificationUnreadCountTaskListener {

	void GetUnreadCountOnResponse(GetNotificationUnreadCountResponseBean bean);

	void GetUnreadCountOnMaintenance(BaseResponseBean bean);

	void GetUnreadCountOnException(Exception e);

}
