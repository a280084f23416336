/*
 * Receives a GetFCTTagListV2 outcome: the typed bean, a maintenance notice, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagListV2ResponseBean;

/**
 * GetFCTTagListV2 API タスク終了時のコールバック.
 */
public interface GetFCTTagListV2TaskListener {

	void GetFCTTagListV2OnResponse(GetFCTTagListV2ResponseBean bean);

	/**
	 * Typed as the base response, so tag list fields are not reachable here.
	 */
	void GetFCTTagListV2OnMaintenance(BaseResponseBean bean);

	void GetFCTTagListV2OnException(Exception e);

}
