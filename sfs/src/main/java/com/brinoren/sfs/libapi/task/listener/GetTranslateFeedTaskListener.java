/*
 * Callbacks for the GetTranslateFeed API task: a GetTranslateFeedResponseBean with the result, a
 * maintenance reply typed as BaseResponseBean, or the thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetTranslateFeedResponseBean;

/**
 * GetTranslateFeed API タスク終了時のコールバック.
 */
public interface GetTranslateFeedTaskListener {

	void getTranslateFeedOnResponse(GetTranslateFeedResponseBean bean);

	void getTranslateFeedMentenance(BaseResponseBean bean);

	void getTranslateFeedOnException(Exception e);

}
