/*
 * Receives a GetGoodsDetail result as a typed bean, a maintenance notice, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsDetailResponseBean;

/**
 * GetGoodsDetail API タスク終了時のコールバック.
 */
public interface GetGoodsDetailTaskListener {

	void GetGoodsDetailResponse(GetGoodsDetailResponseBean bean);

	/**
	 * Only shared base-response fields can be read in this case.
	 */
	void GetGoodsDetailMaintenance(BaseResponseBean bean);

	void GetGoodsDetailException(Exception e);

}
