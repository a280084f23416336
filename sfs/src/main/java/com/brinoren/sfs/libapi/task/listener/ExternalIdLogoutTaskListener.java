/*
 * Callbacks for the ExternalIdLogout API task. Success passes ExternalIdLogoutResponseBean,
 * maintenance passes BaseResponseBean, and failure passes the caught exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdLogoutResponseBean;

/**
 * ExternalIdLogout API タスク終了時のコールバック.
 */
public interface ExternalIdLogoutTaskListener {

	void externalIdLogoutOnResponse(ExternalIdLogoutResponseBean bean);

	void externalIdLogoutOnMaintenance(BaseResponseBean bean);

	void externalIdLogoutOnException(Exception e);

}
