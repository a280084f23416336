/*
 * Callbacks for the GetFCTIineUserList API task: a GetFCTIineUserListResponseBean result, a
 * maintenance reply typed as BaseResponseBean, or the exception raised by the request.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTIineUserListResponseBean;

/**
 * GetFCTIineUserList API タスク終了時のコールバック.
 */
public interface GetFCTIineUserListTaskListener {

	void GetFCTIineUserListOnResponse(GetFCTIineUserListResponseBean bean);

	void GetFCTIineUserListOnMaintenance(BaseResponseBean bean);

	void GetFCTIineUserListOnException(Exception e);

}
