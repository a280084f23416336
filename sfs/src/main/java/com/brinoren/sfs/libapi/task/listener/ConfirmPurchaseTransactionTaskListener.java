/*
 * Callback set for a purchase-transaction confirmation: an implementer receives either an
 * exception, a base response bean in the maintenance case, or a
 * ConfirmPurchaseTransactionResponseBean on a normal response.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmPurchaseTransactionResponseBean;

public interface ConfirmPurchaseTransactionTaskListener {

	/**
	 * Exception発生時の処理
	 * @param e 例外
	 */
	public void confirmPurchaseTransactionOnException(Exception e);

	/**
	 * メンテナンス中の処理
	 * @param responseBean Beanクラス
	 */
	public void confirmPurchaseTransactionOnMentenance(BaseResponseBean responseBean);

	/**
	 * 正常レスポンス時の処理
	 * @param responseBean Beanクラス
	 */
	public void confirmPurchaseTransactionOnResponse(ConfirmPurchaseTransactionResponseBean responseBean);
}
