/*
 * Callback set for a GetIineContentsListV2 request: typed response, maintenance result, or thrown
 * exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineContentsListV2ResponseBean;

/**
 * GetIineContentsListV2 API タスク終了時のコールバック.
 */
public interface GetIineContentsListV2TaskListener {

	void GetIineContentsListV2OnResponse(GetIineContentsListV2ResponseBean bean);

	/**
	 * Typed as the base response, so list-specific fields cannot be read here.
	 */
	void GetIineContentsListV2OnMaintenance(BaseResponseBean bean);

	void GetIineContentsListV2OnException(Exception e);

}
