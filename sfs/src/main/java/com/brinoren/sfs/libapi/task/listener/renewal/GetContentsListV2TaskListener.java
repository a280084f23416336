/*
 * Declares the callbacks run when a GetContentsListV2 API task finishes. Their names are
 * capitalised, and they receive the renewal response bean, a BaseResponseBean via OnMaintenance,
 * or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsListV2ResponseBean;

/**
 * GetContentsListV2 API タスク終了時のコールバック.
 */
public interface GetContentsListV2TaskListener {

	void GetContentsListV2OnResponse(GetContentsListV2ResponseBean bean);

	void GetContentsListV2OnMaintenance(BaseResponseBean bean);

	void GetContentsListV2OnException(Exception e);

}
