/*
 * Declares the completion callbacks for the BeginProductPurchaseV2 API task. Their names are
 * capitalised, and they deliver the renewal response bean, a BaseResponseBean through
 * OnMaintenance, or the Exception raised.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginProductPurchaseV2ResponseBean;

/**
 * BeginProductPurchaseV2 API タスク終了時のコールバック.
 */
public interface BeginProductPurchaseV2TaskListener {

	void BeginProductPurchaseV2OnResponse(BeginProductPurchaseV2ResponseBean bean);

	void BeginProductPurchaseV2OnMaintenance(BaseResponseBean bean);

	void BeginProductPurchaseV2OnException(Exception e);

}
