/*
 * Declares the callbacks a GetSubscriptionStatusNew API task uses when it ends. Their names are
 * capitalised, and they receive the annual response bean, a BaseResponseBean through
 * OnMaintenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.anuual;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionStatusNewResponseBean;

/**
 * GetSubscriptionStatusNew API タスク終了時のコールバック.
 */
public interface GetSubscriptionStatusNewTaskListener {

	void GetSubscriptionStatusNewOnResponse(GetSubscriptionStatusNewResponseBean bean);

	void GetSubscriptionStatusNewOnMaintenance(BaseResponseBean bean);

	void GetSubscriptionStatusNewOnException(Exception e);

}
