package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.UserInfoResponseBean;

public interface UserInfoTaskListener {

	/**
	 * ユーザー情報取得APIタスク終了時のコールバック処理(成功).
	 * 
	 * @param bean
	 *            {@link UserInfoResponseBean}
	 */
	void UserInfoOnResponse(UserInfoResponseBean bean);

	/**
	 * ユーザー情報取得APIタスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param response
	 *            {@link BaseResponseBean}
	 */
	void UserInfoOnMentenance(BaseResponseBean response);

	/**
	 * ユーザー情報取得APIタスク終了時のコールバック処理(例外発生).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void UserInfoOnException(Exception e);

}
