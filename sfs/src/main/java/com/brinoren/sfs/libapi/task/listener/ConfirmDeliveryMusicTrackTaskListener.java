package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;

/**
 * 楽曲お届け確認
 */
public interface ConfirmDeliveryMusicTrackTaskListener {

	/**
	 * Exception発生時の処理
	 * @param e 例外
	 */
	public void confirmDeliveredMusicTrackOnException(Exception e);

	/**
	 * メンテナンス中の処理
	 * @param responseBean Beanクラス
	 */
	public void confirmDeliveredMusicTrackOnMentenance(BaseResponseBean responseBean);

	/**
	 * 正常レスポンス時の処理
	 * @param responseBean Beanクラス
	 */
	public void confirmDeliveredMusicTrackOnResponse(ConfirmDeliveryMusicTrackResponseBean responseBean);

}
