/*
 * Callbacks for the EventDetail API task: an EventDetailResponseBean on success, a
 * BaseResponseBean for maintenance, or the thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;

/**
 * EventDetail API タスク終了時のコールバック.
 */
public interface EventDetailTaskListener {

	void eventDetailOnResponse(EventDetailResponseBean bean);

	void eventDetailOnMentenance(BaseResponseBean bean);

	void eventDetailOnException(Exception e);

}
