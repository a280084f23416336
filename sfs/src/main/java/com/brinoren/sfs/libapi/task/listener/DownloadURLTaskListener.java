/*
 * Callbacks for the DownloadURL API task, one each for a typed response, a maintenance reply typed
 * as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DownloadURLResponseBean;

/**
 * DownloadURL API タスク終了時のコールバック.
 */
public interface DownloadURLTaskListener {

	void downloadURLOnResponse(DownloadURLResponseBean bean);

	void downloadURLOnMentenance(BaseResponseBean bean);

	void downloadURLOnException(Exception e);

}
