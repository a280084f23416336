/*
 * Receives a GetEnqueteDetail result as a typed bean, a maintenance notice, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteDetailResponseBean;

/**
 * GetEnqueteDetail API タスク終了時のコールバック.
 */
public interface GetEnqueteDetailTaskListener {

	void GetEnqueteDetailResponse(GetEnqueteDetailResponseBean bean);

	/**
	 * Gets the base response type, so detail-specific fields are unavailable here.
	 */
	void GetEnqueteDetailMaintenance(BaseResponseBean bean);

	void GetEnqueteDetailException(Exception e);

}
