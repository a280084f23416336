/*
 * Callbacks for the GetCollectionUserList API task. The user list comes in
 * GetCollectionUserListResponseBean, a maintenance reply comes as BaseResponseBean, and failures
 * come as an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetCollectionUserListResponseBean;

/**
 * GetCollectionUserList API タスク終了時のコールバック.
 */
public interface GetCollectionUserListTaskListener {

	void GetCollectionUserListOnResponse(GetCollectionUserListResponseBean bean);

	void GetCollectionUserListOnMaintenance(BaseResponseBean bean);

	void GetCollectionUserListOnException(Exception e);

}
