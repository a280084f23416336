package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowResponseBean;

public interface SwitchTagFollowTaskListener {

	/**
	 * タグフォロー操作APIタスク終了時のコールバック処理(正常).
	 * 
	 * @param bean
	 *            {@link SwitchTagFollowResponseBean}
	 */
	void SwitchTagFollowOnResponse(SwitchTagFollowResponseBean bean);

	/**
	 * タグフォロー操作APIタスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param bean
	 *            {@link BaseResponseBean}
	 */
	void SwitchTagFollowOnMentenance(BaseResponseBean bean);

	/**
	 * タグフォロー操作APIタスク終了時のコールバック処理(例外).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void SwitchTagFollowOnException(Exception e);

}
