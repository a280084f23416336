/*
 * Callback set for a RegistCheckGameUserNo request, split into typed response, maintenance and
 * exception methods.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCheckGameUserNoResponseBean;

/**
 * RegistCheckGameUserNo API タスク終了時のコールバック.
 */
public interface RegistCheckGameUserNoTaskListener {

	void RegistCheckGameUserNoResponse(RegistCheckGameUserNoResponseBean bean);

	/**
	 * Typed as the base response, so check-specific fields are unavailable.
	 */
	void RegistCheckGameUserNoMaintenance(BaseResponseBean bean);

	void RegistCheckGameUserNoException(Exception e);

}
