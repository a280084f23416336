/*
 * Callbacks for the GetNotificationList API task, one each for a GetNotificationListResponseBean
 * result, a maintenance reply typed as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationListResponseBean;

/**
 * GetNotificationList API タスク終了時のコールバック.
 */
public interface GetNotificationListTaskListener {

	void GetNotificationListOnResponse(GetNotificationListResponseBean bean);

	void GetNotificationListOnMaintenance(BaseResponseBean bean);

	void GetNotificationListOnException(Exception e);

}
