/*
 * Declares the completion callbacks for the SendOrderingMail API task. They pass a
 * SendOrderingMailResponseBean, a BaseResponseBean on the Mentenance path, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SendOrderingMailResponseBean;

/**
 * SendOrderingMail API タスク終了時のコールバック.
 */
public interface SendOrderingMailTaskListener {

	void sendOrderingMailOnResponse(SendOrderingMailResponseBean bean);

	void sendOrderingMailOnMentenance(BaseResponseBean bean);

	void sendOrderingMailOnException(Exception e);

}
