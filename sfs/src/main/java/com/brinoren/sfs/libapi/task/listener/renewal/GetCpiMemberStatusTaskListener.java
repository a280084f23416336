/*
 * Callback set for a GetCpiMemberStatus request, with separate methods for a normal response,
 * maintenance, and failure.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCpiMemberStatusResponseBean;

/**
 * GetCpiMemberStatus API タスク終了時のコールバック.
 */
public interface GetCpiMemberStatusTaskListener {

	void GetCpiMemberStatusResponse(GetCpiMemberStatusResponseBean bean);

	/**
	 * Receives the base response type, so only shared fields are readable.
	 */
	void GetCpiMemberStatusMaintenance(BaseResponseBean bean);

	void GetCpiMemberStatusException(Exception e);

}
