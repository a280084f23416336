/*
 * Reports the end of a GetDeliveryMovieListV2 request through one of three methods: typed
 * response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetDeliveryMovieListV2ResponseBean;

/**
 * GetDeliveryMovieListV2 API タスク終了時のコールバック.
 */
public interface GetDeliveryMovieListV2TaskListener {

	void GetDeliveryMovieListV2OnResponse(GetDeliveryMovieListV2ResponseBean bean);

	/**
	 * The maintenance case carries only the base response, not the typed bean.
	 */
	void GetDeliveryMovieListV2OnMaintenance(BaseResponseBean bean);

	void GetDeliveryMovieListV2OnException(Exception e);

}
