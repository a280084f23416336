package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchFCTFeedIineV2ResponseBean;

public interface SwitchFCTFeedIineV2TaskListener {

	/**
	 * FCTフィードいいね操作(V2)APIタスク終了時のコールバック処理(正常).
	 * 
	 * @param bean
	 *            {@link SwitchFCTFeedIineV2ResponseBean}
	 */
	void SwitchFCTFeedIineV2OnResponse(SwitchFCTFeedIineV2ResponseBean bean);

	/**
	 * FCTフィードいいね操作(V2)APIタスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param bean
	 *            {@link BaseResponseBean}
	 */
	void SwitchFCTFeedIineV2OnMaintenance(BaseResponseBean bean);

	/**
	 * FCTフィードいいね操作(V2)APIタスク終了時のコールバック処理(例外発生).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void SwitchFCTFeedIineV2OnException(Exception e);

}
