package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;

public interface DeleteMyPlaylistTaskListener {

	/**
	 * Exception発生時の処理
	 * @param e 例外
	 */
	public void deleteMyPlaylistOnException(Exception e);

	/**
	 * メンテナンス中の処理
	 * @param responseBean Beanクラス
	 */
	public void deleteMyPlaylistOnMentenance(BaseResponseBean responseBean);

	/**
	 * 正常レスポンス時の処理
	 * @param responseBean Beanクラス
	 */
	public void deleteMyPlaylistOnResponse(DeleteMyPlaylistResponseBean responseBean);
}
