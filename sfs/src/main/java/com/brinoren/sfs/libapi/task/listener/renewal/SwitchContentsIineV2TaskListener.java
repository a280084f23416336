package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchContentsIineV2ResponseBean;

public interface SwitchContentsIineV2TaskListener {

	/**
	 * コンテンツいいね操作API(V2)タスク終了時のコールバック処理(正常).
	 * 
	 * @param bean
	 *            {@link SwitchContentsIineV2ResponseBean}
	 */
	void SwitchContentsIineV2OnResponse(SwitchContentsIineV2ResponseBean bean);

	/**
	 * コンテンツいいね操作API(V2)タスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param bean
	 *            {@link BaseResponseBean}
	 */
	void SwitchContentsIineV2OnMaintenance(BaseResponseBean bean);

	/**
	 * コンテンツいいね操作API(V2)タスク終了時のコールバック処理(例外発生).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void SwitchContentsIineV2OnException(Exception e);

}
