/*
 * Declares the end-of-task callbacks for the PostFCTReport API. Here the maintenance callback is
 * spelled OnMaintenance; the others take a PostFCTReportResponseBean or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTReportResponseBean;

/**
 * PostFCTReport API タスク終了時のコールバック.
 */
public interface PostFCTReportTaskListener {

	void postFCTReportOnResponse(PostFCTReportResponseBean bean);

	void postFCTReportOnMaintenance(BaseResponseBean bean);

	void postFCTReportOnException(Exception e);

}
