/*
 * Callbacks for the FavoriteMemberList API task. Success passes FavoriteMemberListResponseBean,
 * maintenance passes only BaseResponseBean, and failure passes the caught exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FavoriteMemberListResponseBean;

/**
 * FavoriteMemberList API タスク終了時のコールバック.
 */
public interface FavoriteMemberListTaskListener {

	void FavoriteMemberListOnResponse(FavoriteMemberListResponseBean bean);

	void FavoriteMemberListOnMaintenance(BaseResponseBean bean);

	void FavoriteMemberListOnException(Exception e);

}
