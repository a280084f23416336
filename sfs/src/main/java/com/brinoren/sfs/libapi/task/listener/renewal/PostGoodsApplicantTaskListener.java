/*
 * Receives a PostGoodsApplicant result as a typed bean, a maintenance notice, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostGoodsApplicantResponseBean;

/**
 * PostGoodsApplicant API タスク終了時のコールバック.
 */
public interface PostGoodsApplicantTaskListener {

	void PostGoodsApplicantResponse(PostGoodsApplicantResponseBean bean);

	/**
	 * Typed as the base response, so endpoint-specific fields are not reachable.
	 */
	void PostGoodsApplicantMaintenance(BaseResponseBean bean);

	void PostGoodsApplicantException(Exception e);

}
