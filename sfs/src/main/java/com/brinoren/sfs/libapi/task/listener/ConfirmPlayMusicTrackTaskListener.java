package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmPlayMusicTrackResponseBean;

/**
 * 楽曲再生確認
 */
public interface ConfirmPlayMusicTrackTaskListener {

	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void confirmPlayMusicTrackOnException(Exception e);
    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void confirmPlayMusicTrackOnMentenance(BaseResponseBean responseBean);
    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void confirmPlayMusicTrackOnResponse(ConfirmPlayMusicTrackResponseBean responseBean);
}
