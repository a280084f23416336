/*
 * Callbacks for the MessageCardDetail API task: a MessageCardDetailResponseBean on success, a
 * maintenance reply typed only as BaseResponseBean, or the failure exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardDetailResponseBean;

/**
 * MessageCardDetail API タスク終了時のコールバック.
 */
public interface MessageCardDetailTaskListener {

	void messageCardDetailOnResponse(MessageCardDetailResponseBean bean);

	void messageCardDetailOnMentenance(BaseResponseBean bean);

	void messageCardDetailOnException(Exception e);

}
