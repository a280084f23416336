/*
 * Callback set for a GetRegistCpiDialog request, with separate methods for response, maintenance
 * and failure.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistCpiDialogResponseBean;

/**
 * GetRegistCpiDialog API タスク終了時のコールバック.
 */
public interface GetRegistCpiDialogTaskListener {

	void GetRegistCpiDialogResponse(GetRegistCpiDialogResponseBean bean);

	/**
	 * Typed as the base response, so dialog-specific fields are unavailable.
	 */
	void GetRegistCpiDialogMaintenance(BaseResponseBean bean);

	void GetRegistCpiDialogException(Exception e);

}
