/*
 * One method per outcome of a PostPresentApplicant request: typed response, maintenance result, or
 * thrown exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostPresentApplicantResponseBean;

/**
 * PostPresentApplicant API タスク終了時のコールバック.
 */
public interface PostPresentApplicantTaskListener {

	void PostPresentApplicantResponse(PostPresentApplicantResponseBean bean);

	/**
	 * Only shared base-response fields can be read in this case.
	 */
	void PostPresentApplicantMaintenance(BaseResponseBean bean);

	void PostPresentApplicantException(Exception e);

}
