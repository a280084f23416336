/*
 * Receives a GetEnqueteList result as a typed bean, a maintenance notice, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteListResponseBean;

/**
 * GetEnqueteList API タスク終了時のコールバック.
 */
public interface GetEnqueteListTaskListener {

	void GetEnqueteListResponse(GetEnqueteListResponseBean bean);

	/**
	 * Typed as the base response, so list-specific fields cannot be read here.
	 */
	void GetEnqueteListMaintenance(BaseResponseBean bean);

	void GetEnqueteListException(Exception e);

}
