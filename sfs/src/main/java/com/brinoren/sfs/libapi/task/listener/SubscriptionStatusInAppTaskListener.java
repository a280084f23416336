/*
 * Declares the callbacks run when a SubscriptionStatusInApp API task completes. They hand over a
 * SubscriptionStatusInAppResponseBean, a BaseResponseBean for the Mentenance case, or the thrown
 * Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;

/**
 * SubscriptionStatusInApp API タスク終了時のコールバック.
 */
public interface SubscriptionStatusInAppTaskListener {

	void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean);

	void subscriptionStatusInAppOnMentenance(BaseResponseBean bean);

	void subscriptionStatusInAppOnException(Exception e);

}
