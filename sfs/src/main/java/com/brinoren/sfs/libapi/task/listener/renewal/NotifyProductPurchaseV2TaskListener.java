/*
 * One method per outcome of a NotifyProductPurchaseV2 request: the typed response, a maintenance
 * result, or the exception that stopped it.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotifyProductPurchaseV2ResponseBean;

/**
 * NotifyProductPurchaseV2 API タスク終了時のコールバック.
 */
public interface NotifyProductPurchaseV2TaskListener {

	void NotifyProductPurchaseV2OnResponse(NotifyProductPurchaseV2ResponseBean bean);

	/**
	 * Receives the base response type rather than the purchase response bean.
	 */
	void NotifyProductPurchaseV2OnMaintenance(BaseResponseBean bean);

	void NotifyProductPurchaseV2OnException(Exception e);

}
