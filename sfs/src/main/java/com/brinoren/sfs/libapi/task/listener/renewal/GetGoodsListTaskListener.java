/*
 * Reports a GetGoodsList outcome through response, maintenance, or exception methods.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsListResponseBean;

/**
 * GetGoodsList API タスク終了時のコールバック.
 */
public interface GetGoodsListTaskListener {

	void GetGoodsListResponse(GetGoodsListResponseBean bean);

	/**
	 * Receives the base response type, not the goods list bean.
	 */
	void GetGoodsListMaintenance(BaseResponseBean bean);

	void GetGoodsListException(Exception e);

}
