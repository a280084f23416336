package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.AddPlaylistToFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * あなたのお気に入りプレイリスト登録
 */
public interface AddPlaylistToFavoriteTaskListener {


    /**
     * Exception発生時の処理
     * @param e 例外
     */
    public void addPlaylistToFavoriteOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void addPlaylistToFavoriteOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void addPlaylistToFavoriteOnResponse(AddPlaylistToFavoriteResponseBean responseBean);

}
