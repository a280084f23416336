/*
 * Receives how a GetPopupInfo request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPopupInfoResponseBean;

/**
 * GetPopupInfo API タスク終了時のコールバック.
 */
public interface GetPopupInfoTaskListener {

	void GetPopupInfoOnResponse(GetPopupInfoResponseBean bean);

	/**
	 * Gets the base response type, so popup-specific fields are unavailable.
	 */
	void GetPopupInfoOnMaintenance(BaseResponseBean bean);

	void GetPopupInfoOnException(Exception e);

}
