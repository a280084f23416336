package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;

public interface BookSeriesListTaskListener {

    /**
     * Exception発生時の処理
     * @param e 例外
     */
    public void BookSeriesListOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void BookSeriesListOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void BookSeriesListOnResponse(BookSeriesListResponseBean responseBean);
}
