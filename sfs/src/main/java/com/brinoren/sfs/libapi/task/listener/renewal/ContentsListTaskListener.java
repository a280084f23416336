/*
 * Declares the callbacks a ContentsList API task reports to when it ends. They take a renewal
 * ContentsListResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.ContentsListResponseBean;

/**
 * ContentsList API タスク終了時のコールバック.
 */
public interface ContentsListTaskListener {

	void ContentsListOnResponse(ContentsListResponseBean bean);

	void ContentsListOnMentenance(BaseResponseBean bean);

	void ContentsListOnException(Exception e);

}
