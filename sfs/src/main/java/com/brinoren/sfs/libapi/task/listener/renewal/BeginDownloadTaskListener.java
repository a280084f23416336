/*
 * Declares the callbacks run when a BeginDownload API task finishes. Their names are capitalised,
 * and they receive a renewal BeginDownloadResponseBean, a BaseResponseBean via OnMaintenance, or
 * an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginDownloadResponseBean;

/**
 * BeginDownload API タスク終了時のコールバック.
 */
public interface BeginDownloadTaskListener {

	void BeginDownloadOnResponse(BeginDownloadResponseBean bean);

	void BeginDownloadOnMaintenance(BaseResponseBean bean);

	void BeginDownloadOnException(Exception e);

}
