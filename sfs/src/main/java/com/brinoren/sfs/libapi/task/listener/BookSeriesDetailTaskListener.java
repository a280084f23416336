package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;

public interface BookSeriesDetailTaskListener {
    /**
     * Exception発生時の処理
     * @param e 例外
     */
    public void bookSeriesDetailOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void bookSeriesDetailOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void bookSeriesDetailOnResponse(BookSeriesDetailResponseBean responseBean);
}
