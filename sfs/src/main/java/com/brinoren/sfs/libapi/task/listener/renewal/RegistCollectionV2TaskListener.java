/*
 * Receives how a RegistCollectionV2 request ended: typed response, maintenance, or exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCollectionV2ResponseBean;

/**
 * RegistCollectionV2 API タスク終了時のコールバック.
 */
public interface RegistCollectionV2TaskListener {

	void RegistCollectionV2OnResponse(RegistCollectionV2ResponseBean bean);

	/**
	 * Only the base response type arrives here, not the collection bean.
	 */
	void RegistCollectionV2OnMaintenance(BaseResponseBean bean);

	void RegistCollectionV2OnException(Exception e);

}
