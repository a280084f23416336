/*
 * Declares the callbacks a GetCollectionListV2 API task uses when it ends. Their names are
 * capitalised, and they hand over the renewal response bean, a BaseResponseBean via OnMaintenance,
 * or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCollectionListV2ResponseBean;

/**
 * GetCollectionListV2 API タスク終了時のコールバック.
 */
public interface GetCollectionListV2TaskListener {

	void GetCollectionListV2OnResponse(GetCollectionListV2ResponseBean bean);

	void GetCollectionListV2OnMaintenance(BaseResponseBean bean);

	void GetCollectionListV2OnException(Exception e);

}
