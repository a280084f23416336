package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DownloadContentsListResponseBean;

public interface DownloadContentsListTaskListener {

	/**
	 * Exception発生時の処理
	 * @param e 例外
	 */
	public void downloadContentsListOnException(Exception e);
	
	/**
	 * メンテナンス中の処理
	 * @param responseBean Beanクラス
	 */
	public void downloadContentsListOnMentenance(BaseResponseBean responseBean);
	
	/**
	 * 正常レスポンス時の処理
	 * @param responseBean Beanクラス
	 */
	public void downloadContentsListOnResponse(DownloadContentsListResponseBean responseBean);
}
