/*
 * Declares the callbacks run when a GetBadgeListV2 API task completes. Their names are
 * capitalised, and they pass the renewal response bean, a BaseResponseBean via OnMaintenance, or
 * an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBadgeListV2ResponseBean;

/**
 * GetBadgeListV2 API タスク終了時のコールバック.
 */
public interface GetBadgeListV2TaskListener {

	void GetBadgeListV2OnResponse(GetBadgeListV2ResponseBean bean);

	void GetBadgeListV2OnMaintenance(BaseResponseBean bean);

	void GetBadgeListV2OnException(Exception e);

}
