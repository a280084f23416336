/*
 * Callback set for a PostEnqueteApplicant request, with separate methods for response, maintenance
 * and failure.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostEnqueteApplicantResponseBean;

/**
 * PostEnqueteApplicant API タスク終了時のコールバック.
 */
public interface PostEnqueteApplicantTaskListener {

	void PostEnqueteApplicantResponse(PostEnqueteApplicantResponseBean bean);

	/**
	 * Typed as the base response, so endpoint-specific fields are unavailable.
	 */
	void PostEnqueteApplicantMaintenance(BaseResponseBean bean);

	void PostEnqueteApplicantException(Exception e);

}
