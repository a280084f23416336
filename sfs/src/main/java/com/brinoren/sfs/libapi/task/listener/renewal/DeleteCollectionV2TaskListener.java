/*
 * Declares the end-of-task callbacks for the DeleteCollectionV2 API. Their names are capitalised,
 * and they receive the renewal response bean, a BaseResponseBean via OnMaintenance, or an
 * Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteCollectionV2ResponseBean;

/**
 * DeleteCollectionV2 API タスク終了時のコールバック.
 */
public interface DeleteCollectionV2TaskListener {

	void DeleteCollectionV2OnResponse(DeleteCollectionV2ResponseBean bean);

	void DeleteCollectionV2OnMaintenance(BaseResponseBean bean);

	void DeleteCollectionV2OnException(Exception e);

}
