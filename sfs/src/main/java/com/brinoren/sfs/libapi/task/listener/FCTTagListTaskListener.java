/*
 * Callbacks for the FCTTagList API task: a FCTTagListResponseBean on success, BaseResponseBean on
 * maintenance, or the exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean;

/**
 * FCTTagList API タスク終了時のコールバック.
 */
public interface FCTTagListTaskListener {

	void FCTTagListOnResponse(FCTTagListResponseBean bean);

	void FCTTagListOnMentenance(BaseResponseBean bean);

	void FCTTagListOnException(Exception e);

}
