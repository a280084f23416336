package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookPlayParamResponseBean;

public interface BookPlayParamTaskListener {
	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void bookPlayParamOnException(Exception e);
    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void bookPlayParamOnMentenance(BaseResponseBean responseBean);
    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void bookPlayParamOnResponse(BookPlayParamResponseBean responseBean);
}
