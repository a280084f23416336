/*
 * Receives how a GetRegistrationImage request ended: the typed bean, a maintenance result, or an
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistrationImageResponseBean;

/**
 * GetRegistrationImage API タスク終了時のコールバック.
 */
public interface GetRegistrationImageTaskListener {

	void GetRegistrationImageResponse(GetRegistrationImageResponseBean bean);

	/**
	 * Only the base response type arrives here, not the image response bean.
	 */
	void GetRegistrationImageMaintenance(BaseResponseBean bean);

	void GetRegistrationImageException(Exception e);

}
