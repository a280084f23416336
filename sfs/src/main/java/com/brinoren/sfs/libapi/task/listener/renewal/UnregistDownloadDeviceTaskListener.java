package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.UnregistDownloadDeviceResponseBean;

public interface UnregistDownloadDeviceTaskListener {
	/**
	 * ダウンロード端末解除APIタスク終了時のコールバック処理(正常).
	 * 
	 * @param bean
	 *            {@link UnregistDownloadDeviceResponseBean}
	 */
	void UnregistDownloadDeviceOnResponse(UnregistDownloadDeviceResponseBean bean);

	/**
	 * ダウンロード端末解除APIタスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param bean
	 *            {@link BaseResponseBean}
	 */
	void UnregistDownloadDeviceOnMaintenance(BaseResponseBean bean);

	/**
	 * ダウンロード端末解除APIタスク終了時のコールバック処理(例外発生).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void UnregistDownloadDeviceOnException(Exception e);
}
