/*
 * Declares the end-of-task callbacks for the GetCommentedFeedListV2 API. Their names are
 * capitalised, and they take a renewal GetCommentedFeedListV2ResponseBean, a BaseResponseBean
 * through OnMaintenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCommentedFeedListV2ResponseBean;

/**
 * GetCommentedFeedListV2 API タスク終了時のコールバック.
 */
public interface GetCommentedFeedListV2TaskListener {

	void GetCommentedFeedListV2OnResponse(GetCommentedFeedListV2ResponseBean bean);

	void GetCommentedFeedListV2OnMaintenance(BaseResponseBean bean);

	void GetCommentedFeedListV2OnException(Exception e);

}
