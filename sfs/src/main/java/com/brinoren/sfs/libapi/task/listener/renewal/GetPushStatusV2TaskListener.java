/*
 * One method per outcome of a GetPushStatusV2 request: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPushStatusV2ResponseBean;

/**
 * GetPushStatusV2 API タスク終了時のコールバック.
 */
public interface GetPushStatusV2TaskListener {

	void GetPushStatusV2OnResponse(GetPushStatusV2ResponseBean bean);

	/**
	 * Receives the base response type rather than the status bean.
	 */
	void GetPushStatusV2OnMaintenance(BaseResponseBean bean);

	void GetPushStatusV2OnException(Exception e);

}
