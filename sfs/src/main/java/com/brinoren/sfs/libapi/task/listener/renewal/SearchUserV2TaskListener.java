package com.brinoren.sfs.libapi.task.listener.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchUserV2ResponseBean;

public interface SearchUserV2TaskListener {

	/**
	 * ユーザー検索(V2)APIタスク終了時のコールバック処理(正常).
	 * 
	 * @param bean
	 *            {@link SearchUserV2ResponseBean}
	 */
	void SearchUserV2OnResponse(SearchUserV2ResponseBean bean);

	/**
	 * ユーザー検索(V2)APIタスク終了時のコールバック処理(メンテナンス).
	 * 
	 * @param bean
	 *            {@link BaseResponseBean}
	 */
	void SearchUserV2OnMaintenance(BaseResponseBean bean);

	/**
	 * ユーザー検索(V2)APIタスク終了時のコールバック処理(例外発生).
	 * 
	 * @param e
	 *            {@link Exception}
	 */
	void SearchUserV2OnException(Exception e);

}
