/*
 * Declares the callbacks run when a RegistNotificationHistory API task finishes. Their names are
 * capitalised and use OnMaintenance, with a typed response bean, a BaseResponseBean, or an
 * Exception as argument.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistNotificationHistoryResponseBean;

/**
 * RegistNotificationHistory API タスク終了時のコールバック.
 */
public interface RegistNotificationHistoryTaskListener {

	void RegistNotificationHistoryOnResponse(RegistNotificationHistoryResponseBean bean);

	void RegistNotificationHistoryOnMaintenance(BaseResponseBean bean);

	void RegistNotificationHistoryOnException(Exception e);

}
