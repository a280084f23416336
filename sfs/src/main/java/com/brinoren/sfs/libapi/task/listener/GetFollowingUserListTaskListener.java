/*
 * Callbacks for the GetFollowingUserList API task, one each for a typed following-user response, a
 * maintenance reply typed as BaseResponseBean, and a caught exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFollowingUserListResponseBean;

/**
 * GetFollowingUserList API タスク終了時のコールバック.
 */
public interface GetFollowingUserListTaskListener {

	void GetFollowingUserListOnResponse(GetFollowingUserListResponseBean bean);

	void GetFollowingUserListOnMaintenance(BaseResponseBean bean);

	void GetFollowingUserListOnException(Exception e);

}
