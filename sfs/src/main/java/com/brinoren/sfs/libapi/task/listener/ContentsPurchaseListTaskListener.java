/*
 * Callback set for a contents-purchase-list request: an implementer receives either an exception,
 * a base response bean in the maintenance case, or a ContentsPurchaseListResponseBean on a normal
 * response.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ContentsPurchaseListResponseBean;

public interface ContentsPurchaseListTaskListener {

	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void contentsPurchaseListOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void contentsPurchaseListOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void contentsPurchaseListOnResponse(ContentsPurchaseListResponseBean responseBean);
}
