/*
 * Declares the completion callbacks for the DeleteFCTFeedV2 API. Their names are capitalised,
 * taking the renewal response bean, a BaseResponseBean via OnMaintenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedV2ResponseBean;

/**
 * DeleteFCTFeedV2 API タスク終了時のコールバック.
 */
public interface DeleteFCTFeedV2TaskListener {

	void DeleteFCTFeedV2OnResponse(DeleteFCTFeedV2ResponseBean bean);

	void DeleteFCTFeedV2OnMaintenance(BaseResponseBean bean);

	void DeleteFCTFeedV2OnException(Exception e);

}
