/*
 * Declares the end-of-task callbacks for the NotifyDowngradeSubscription API. They take a
 * NotifyDowngradeSubscriptionResponseBean from the annual bean package, a BaseResponseBean via
 * OnMaintenance, or the thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener.anuual;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.NotifyDowngradeSubscriptionResponseBean;

/**
 * NotifyDowngradeSubscription API タスク終了時のコールバック.
 */
public interface NotifyDowngradeSubscriptionTaskListener {

	void notifyDowngradeSubscriptionOnResponse(NotifyDowngradeSubscriptionResponseBean bean);

	void notifyDowngradeSubscriptionOnMaintenance(BaseResponseBean bean);

	void notifyDowngradeSubscriptionOnException(Exception e);

}
