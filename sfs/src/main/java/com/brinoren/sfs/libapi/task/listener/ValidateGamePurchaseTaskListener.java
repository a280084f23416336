/*
 * Declares the callbacks run when a ValidateGamePurchase API task finishes. They carry a
 * ValidateGamePurchaseResponseBean, a BaseResponseBean for the Mentenance case, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ValidateGamePurchaseResponseBean;

/**
 * ValidateGamePurchase API タスク終了時のコールバック.
 */
public interface ValidateGamePurchaseTaskListener {

	void validateGamePurchaseOnResponse(ValidateGamePurchaseResponseBean bean);

	void validateGamePurchaseOnMentenance(BaseResponseBean bean);

	void validateGamePurchaseOnException(Exception e);

}
