/*
 * Outcome callbacks for the EventList API task. The maintenance callback gets only
 * BaseResponseBean, not the list-specific response type.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;

/**
 * EventList API タスク終了時のコールバック.
 */
public interface EventListTaskListener {

	void eventListOnResponse(EventListResponseBean bean);

	void eventListOnMentenance(BaseResponseBean bean);

	void eventListOnException(Exception e);

}
