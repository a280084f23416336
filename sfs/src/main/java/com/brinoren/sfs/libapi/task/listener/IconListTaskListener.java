/*
 * Callbacks for the IconList API task: a typed icon-list response, a BaseResponseBean maintenance
 * reply, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.IconListResponseBean;

/**
 * IconList API タスク終了時のコールバック.
 */
public interface IconListTaskListener {

	void IconListOnResponse(IconListResponseBean bean);

	void IconListOnMentenance(BaseResponseBean bean);

	void IconListOnException(Exception e);

}
