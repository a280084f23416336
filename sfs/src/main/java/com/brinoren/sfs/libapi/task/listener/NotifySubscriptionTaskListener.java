/*
 * Declares the completion callbacks for the NotifySubscription API task. Its typed response bean,
 * a BaseResponseBean on the Mentenance path, or an Exception is passed to the implementer.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifySubscriptionResponseBean;

/**
 * NotifySubscription API タスク終了時のコールバック.
 */
public interface NotifySubscriptionTaskListener {

	void notifySubscriptionOnResponse(NotifySubscriptionResponseBean bean);

	void notifySubscriptionOnMentenance(BaseResponseBean bean);

	void notifySubscriptionOnException(Exception e);

}
