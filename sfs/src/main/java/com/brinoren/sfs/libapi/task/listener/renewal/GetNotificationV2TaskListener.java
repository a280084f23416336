/*
 * Reports the end of a GetNotificationV2 request as a typed response, maintenance result, or
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetNotificationV2ResponseBean;

/**
 * GetNotificationV2 API タスク終了時のコールバック.
 */
public interface GetNotificationV2TaskListener {

	void GetNotificationV2OnResponse(GetNotificationV2ResponseBean bean);

	/**
	 * Only the base response type arrives here, not the typed bean.
	 */
	void GetNotificationV2OnMaintenance(BaseResponseBean bean);

	void GetNotificationV2OnException(Exception e);

}
