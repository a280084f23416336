/*
 * Reports a GetPresentList outcome through response, maintenance, or exception methods.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentListResponseBean;

/**
 * GetPresentList API タスク終了時のコールバック.
 */
public interface GetPresentListTaskListener {

	void GetPresentListResponse(GetPresentListResponseBean bean);

	/**
	 * Only shared base-response fields can be read in this case.
	 */
	void GetPresentListMaintenance(BaseResponseBean bean);

	void GetPresentListException(Exception e);

}
