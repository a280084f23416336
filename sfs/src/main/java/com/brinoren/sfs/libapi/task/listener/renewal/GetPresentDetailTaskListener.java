/*
 * Receives a GetPresentDetail result as a typed bean, a maintenance notice, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentDetailResponseBean;

/**
 * GetPresentDetail API タスク終了時のコールバック.
 */
public interface GetPresentDetailTaskListener {

	void GetPresentDetailResponse(GetPresentDetailResponseBean bean);

	/**
	 * Typed as the base response, so detail-specific fields are not reachable.
	 */
	void GetPresentDetailMaintenance(BaseResponseBean bean);

	void GetPresentDetailException(Exception e);

}
