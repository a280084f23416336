/*
 * Reports the end of a GetSFSUserInfoV2 request as a typed response, maintenance result, or
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;

/**
 * GetSFSUserInfoV2 API タスク終了時のコールバック.
 */
public interface GetSFSUserInfoV2TaskListener {

	void GetSFSUserInfoV2OnResponse(GetSFSUserInfoV2ResponseBean bean);

	/**
	 * Gets the base response type, so user info fields cannot be read.
	 */
	void GetSFSUserInfoV2OnMaintenance(BaseResponseBean bean);

	void GetSFSUserInfoV2OnException(Exception e);

}
