/*
 * One method per outcome of a GetSubscriptionImage request: typed response, maintenance result, or
 * thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSubscriptionImageResponseBean;

/**
 * GetSubscriptionImage API タスク終了時のコールバック.
 */
public interface GetSubscriptionImageTaskListener {

	void GetSubscriptionImageOnResponse(GetSubscriptionImageResponseBean bean);

	/**
	 * Only shared base-response fields are readable in this case.
	 */
	void GetSubscriptionImageOnMaintenance(BaseResponseBean bean);

	void GetSubscriptionImageOnException(Exception e);

}
