/*
 * Declares the callbacks a RegistContact API task reports to when it ends. They take a
 * RegistContactResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContactResponseBean;

/**
 * RegistContact API タスク終了時のコールバック.
 */
public interface RegistContactTaskListener {

	void registContactOnResponse(RegistContactResponseBean bean);

	void registContactOnMentenance(BaseResponseBean bean);

	void registContactOnException(Exception e);

}
