/*
 * Declares the end-of-task callbacks for the RegistContentsViewingHistory API. Their names are
 * capitalised and the Exception callback is declared before the Mentenance one; the response
 * callback takes the typed bean.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContentsViewingHistoryResponseBean;

/**
 * RegistContentsViewingHistory API タスク終了時のコールバック.
 */
public interface RegistContentsViewingHistoryTaskListener {

	void RegistContentsViewingHistoryOnResponse(RegistContentsViewingHistoryResponseBean bean);

	void RegistContentsViewingHistoryOnException(Exception e);

	void RegistContentsViewingHistoryOnMentenance(BaseResponseBean bean);

}
