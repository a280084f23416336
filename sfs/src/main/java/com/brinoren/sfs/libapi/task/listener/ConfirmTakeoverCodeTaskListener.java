package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmTakeoverCodeResponseBean;

public interface ConfirmTakeoverCodeTaskListener {

	/**
	 * Exception発生時の処理
	 * @param e 例外
	 */
	public void confirmTakeoverCodeOnException(Exception e);

	/**
	 * メンテナンス中の処理
	 * @param responseBean Beanクラス
	 */
	public void confirmTakeoverCodeOnMaintenance(BaseResponseBean responseBean);

	/**
	 * 正常レスポンス時の処理
	 * @param responseBean Beanクラス
	 */
	public void confirmTakeoverCodeOnResponse(ConfirmTakeoverCodeResponseBean responseBean);

}
