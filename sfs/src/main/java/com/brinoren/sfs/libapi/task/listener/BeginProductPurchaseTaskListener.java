/*
 * Callback set for a begin-product-purchase request: an implementer receives either an exception,
 * a base response bean in the maintenance case, or a BeginProductPurchaseResponseBean on a normal
 * response.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BeginProductPurchaseResponseBean;

public interface BeginProductPurchaseTaskListener {

	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void beginProductPurchaseOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void beginProductPurchaseOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void beginProductPurchaseOnResponse(BeginProductPurchaseResponseBean responseBean);
}
