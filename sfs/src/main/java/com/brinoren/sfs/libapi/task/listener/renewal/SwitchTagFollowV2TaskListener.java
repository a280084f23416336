package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;

public interface SwitchTagFollowV2TaskListener {

	/**
	 * タグフォロー操作API(V2)タスク終了時のコールバック処理(正常).
	 * 
	 * @param bean
	 *            {@link SwitchTagFollowV2ResponseBean}
	 */
	void SwitchTagFollowV2OnResponse(SwitchTagFollowV2ResponseBean bean);

	/**
	 * タグフォロー操作API(V2)タスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param bean
	 *            {@link BaseResponseBean}
	 */
	void SwitchTagFollowV2OnMaintenance(BaseResponseBean bean);

	/**
	 * タグフォロー操作API(V2)タスク終了時のコールバック処理(例外発生).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void SwitchTagFollowV2OnException(Exception e);

}
