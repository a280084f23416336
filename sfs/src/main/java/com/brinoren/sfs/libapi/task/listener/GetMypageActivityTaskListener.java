/*
 * Callbacks for the GetMypageActivity API task: a typed activity response, a maintenance reply as
 * BaseResponseBean, or the exception that stopped the call.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetMypageActivityResponseBean;

/**
 * GetMypageActivity API タスク終了時のコールバック.
 */
public interface GetMypageActivityTaskListener {

	void GetMypageActivityOnResponse(GetMypageActivityResponseBean bean);

	void GetMypageActivityOnMaintenance(BaseResponseBean bean);

	void GetMypageActivityOnException(Exception e);

}
