/*
 * Declares the callbacks run when a ProductPurchaseList API task finishes. They receive a
 * ProductPurchaseListResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ProductPurchaseListResponseBean;

/**
 * ProductPurchaseList API タスク終了時のコールバック.
 */
public interface ProductPurchaseListTaskListener {

	void productPurchaseListOnResponse(ProductPurchaseListResponseBean bean);

	void productPurchaseListOnMentenance(BaseResponseBean bean);

	void productPurchaseListOnException(Exception e);

}
