/*
 * Receives a GetStampListV2 outcome: typed response, maintenance notice, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetStampListV2ResponseBean;

/**
 * GetStampListV2 API タスク終了時のコールバック.
 */
public interface GetStampListV2TaskListener {

	void GetStampListV2OnResponse(GetStampListV2ResponseBean bean);

	/**
	 * Typed as the base response, so stamp list fields are unavailable.
	 */
	void GetStampListV2OnMaintenance(BaseResponseBean bean);

	void GetStampListV2OnException(Exception e);

}
