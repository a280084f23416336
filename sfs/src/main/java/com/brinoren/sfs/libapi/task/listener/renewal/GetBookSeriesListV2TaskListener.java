/*
 * Declares the completion callbacks for the GetBookSeriesListV2 API task. Their names are
 * capitalised, and they receive the renewal response bean, a BaseResponseBean through
 * OnMaintenance, or the thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBookSeriesListV2ResponseBean;

/**
 * GetBookSeriesListV2 API タスク終了時のコールバック.
 */
public interface GetBookSeriesListV2TaskListener {

	void GetBookSeriesListV2OnResponse(GetBookSeriesListV2ResponseBean bean);

	void GetBookSeriesListV2OnMaintenance(BaseResponseBean bean);

	void GetBookSeriesListV2OnException(Exception e);

}
