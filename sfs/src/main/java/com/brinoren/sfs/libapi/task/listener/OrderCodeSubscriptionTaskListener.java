/*
 * Declares the end-of-task callbacks for the OrderCodeSubscription API. The implementer receives
 * an OrderCodeSubscriptionResponseBean, a BaseResponseBean in the Mentenance case, or the
 * Exception raised.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.OrderCodeSubscriptionResponseBean;

/**
 * OrderCodeSubscription API タスク終了時のコールバック.
 */
public interface OrderCodeSubscriptionTaskListener {

	void orderCodeSubscriptionOnResponse(OrderCodeSubscriptionResponseBean bean);

	void orderCodeSubscriptionOnMentenance(BaseResponseBean bean);

	void orderCodeSubscriptionOnException(Exception e);

}
