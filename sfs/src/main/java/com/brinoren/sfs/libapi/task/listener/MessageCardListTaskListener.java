/*
 * Callbacks for the MessageCardList API task, one each for a typed card-list response, a
 * maintenance reply carried as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardListResponseBean;

/**
 * MessageCardList API タスク終了時のコールバック.
 */
public interface MessageCardListTaskListener {

	void messageCardListOnResponse(MessageCardListResponseBean bean);

	void messageCardListOnMentenance(BaseResponseBean bean);

	void messageCardListOnException(Exception e);

}
