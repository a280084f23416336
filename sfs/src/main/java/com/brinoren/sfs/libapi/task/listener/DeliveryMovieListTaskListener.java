package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeliveryMovieListResponseBean;

public interface DeliveryMovieListTaskListener {
    /**
     * Exception発生時の処理
     * @param e 例外
     */
    public void deliveryMovieListOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void deliveryMovieListOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void deliveryMovieListOnResponse(DeliveryMovieListResponseBean responseBean);
}
