/*
 * Declares the end-of-task callbacks for the GetAppstartImage API. These names drop the On prefix,
 * and they take the renewal response bean, a BaseResponseBean, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetAppstartImageResponseBean;

/**
 * GetAppstartImage API タスク終了時のコールバック.
 */
public interface GetAppstartImageTaskListener {

	void GetAppstartImageResponse(GetAppstartImageResponseBean bean);

	void GetAppstartImageMaintenance(BaseResponseBean bean);

	void GetAppstartImageException(Exception e);

}
