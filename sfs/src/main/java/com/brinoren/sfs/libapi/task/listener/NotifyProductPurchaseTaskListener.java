/*
 * Declares the callbacks a NotifyProductPurchase API task reports through when it finishes. They
 * receive a NotifyProductPurchaseResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifyProductPurchaseResponseBean;

/**
 * NotifyProductPurchase API タスク終了時のコールバック.
 */
public interface NotifyProductPurchaseTaskListener {

	void notifyProductPurchaseOnResponse(NotifyProductPurchaseResponseBean bean);

	void notifyProductPurchaseOnMentenance(BaseResponseBean bean);

	void notifyProductPurchaseOnException(Exception e);

}
