/*
 * Callbacks for the ExternalIdSPLogin API task: a typed login response, a maintenance reply
 * carried as BaseResponseBean, or the exception that ended the request.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdSPLoginResponseBean;

/**
 * ExternalIdSPLogin API タスク終了時のコールバック.
 */
public interface ExternalIdSPLoginTaskListener {

	void externalIdSPLoginOnResponse(ExternalIdSPLoginResponseBean bean);

	void externalIdSPLoginOnMentenance(BaseResponseBean bean);

	void externalIdSPLoginOnException(Exception e);

}
