/*
 * Receives a ListDownloadDevice outcome: typed response, maintenance notice, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.ListDownloadDeviceResponseBean;

/**
 * ListDownloadDevice API タスク終了時のコールバック.
 */
public interface ListDownloadDeviceTaskListener {

	void ListDownloadDeviceOnResponse(ListDownloadDeviceResponseBean bean);

	/**
	 * Typed as the base response, so device list fields are unavailable here.
	 */
	void ListDownloadDeviceOnMaintenance(BaseResponseBean bean);

	void ListDownloadDeviceOnException(Exception e);

}
