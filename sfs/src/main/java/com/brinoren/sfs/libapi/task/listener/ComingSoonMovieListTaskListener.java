package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ComingSoonMovieListResponseBean;

/**
 * ムービー一覧取得
 */
public interface ComingSoonMovieListTaskListener {

	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void comingSoonMovieListOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void comingSoonMovieListOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void comingSoonMovieListOnResponse(ComingSoonMovieListResponseBean responseBean);

}
