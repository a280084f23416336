/*
 * Declares the end-of-task callbacks for the RegistTagSelected API. They receive a
 * RegistTagSelectedResponseBean, a BaseResponseBean on the Mentenance path, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistTagSelectedResponseBean;

/**
 * RegistTagSelected API タスク終了時のコールバック.
 */
public interface RegistTagSelectedTaskListener {

	void registTagSelectedOnResponse(RegistTagSelectedResponseBean bean);

	void registTagSelectedOnMentenance(BaseResponseBean bean);

	void registTagSelectedOnException(Exception e);

}
