/*
 * Callbacks for the FCTTabList API task: a typed tab-list response, a BaseResponseBean maintenance
 * reply, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTabListResponseBean;

/**
 * FCTTabList API タスク終了時のコールバック.
 */
public interface FCTTabListTaskListener {

	void FCTTabListOnResponse(FCTTabListResponseBean bean);

	void FCTTabListOnMentenance(BaseResponseBean bean);

	void FCTTabListOnException(Exception e);

}
