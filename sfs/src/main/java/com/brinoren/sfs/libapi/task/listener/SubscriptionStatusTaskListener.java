/*
 * Declares the completion callbacks for the SubscriptionStatus API task. They deliver a
 * SubscriptionStatusResponseBean, a BaseResponseBean on the Mentenance path, or an Exception to
 * the implementer.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusResponseBean;

/**
 * SubscriptionStatus API タスク終了時のコールバック.
 */
public interface SubscriptionStatusTaskListener {

	void subscriptionStatusOnResponse(SubscriptionStatusResponseBean bean);

	void subscriptionStatusOnMentenance(BaseResponseBean bean);

	void subscriptionStatusOnException(Exception e);

}
