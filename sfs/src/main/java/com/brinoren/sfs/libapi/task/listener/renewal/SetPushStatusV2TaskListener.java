package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SetPushStatusV2ResponseBean;

public interface SetPushStatusV2TaskListener {

	/**
	 * プッシュ通知オンオフ情報API(V2)タスク終了時のコールバック処理(正常).
	 * 
	 * @param response
	 *            {@link SetPushStatusV2ResponseBean}
	 */
	void SetPushStatusV2OnResponse(SetPushStatusV2ResponseBean response);

	/**
	 * プッシュ通知オンオフ情報API(V2)タスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param bean
	 *            {@link BaseResponseBean}
	 */
	void SetPushStatusV2OnMaintenance(BaseResponseBean bean);

	/**
	 * プッシュ通知オンオフ情報API(V2)タスク終了時のコールバック処理(例外発生).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void SetPushStatusV2OnException(Exception e);

}
