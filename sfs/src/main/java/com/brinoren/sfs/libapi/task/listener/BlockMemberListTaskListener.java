package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BlockMemberListResponseBean;

public interface BlockMemberListTaskListener {
	/**
	 * Exception発生時の処理
	 * @param e 例外
	 */
	public void BlockMemberListOnException(Exception e);
	/**
	 * メンテナンス中の処理
	 * @param responseBean Beanクラス
	 */
	public void BlockMemberListOnMaintenance(BaseResponseBean responseBean);
	/**
	 * 正常レスポンス時の処理
	 * @param responseBean Beanクラス
	 */
	public void BlockMemberListOnResponse(BlockMemberListResponseBean responseBean);
}
