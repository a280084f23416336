/*
 * Reports a RegistBadgeV2 outcome through response, maintenance, or exception methods.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistBadgeV2ResponseBean;

/**
 * RegistBadgeV2 API タスク終了時のコールバック.
 */
public interface RegistBadgeV2TaskListener {

	void RegistBadgeV2OnResponse(RegistBadgeV2ResponseBean bean);

	/**
	 * Receives the base response type rather than the badge response bean.
	 */
	void RegistBadgeV2OnMaintenance(BaseResponseBean bean);

	void RegistBadgeV2OnException(Exception e);

}
