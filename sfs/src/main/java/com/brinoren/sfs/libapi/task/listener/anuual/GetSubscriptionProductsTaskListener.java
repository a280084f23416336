/*
 * Declares the completion callbacks for the GetSubscriptionProducts API in the anuual package.
 * Their names are capitalised and they take the annual response bean, a BaseResponseBean via
 * OnMaintenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.anuual;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionProductsResponseBean;

/**
 * GetSubscriptionProducts API タスク終了時のコールバック.
 */
public interface GetSubscriptionProductsTaskListener {

	void GetSubscriptionProductsOnResponse(GetSubscriptionProductsResponseBean bean);

	void GetSubscriptionProductsOnMaintenance(BaseResponseBean bean);

	void GetSubscriptionProductsOnException(Exception e);

}
