/*
 * Callbacks for the MemberPurchaseList API task; the methods use the memberPurchase prefix. They
 * receive the typed list response, a maintenance reply as BaseResponseBean, or an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberPurchaseListResponseBean;

/**
 * MemberPurchaseList API タスク終了時のコールバック.
 */
public interface MemberPurchaseListTaskListener {

	void memberPurchaseOnResponse(MemberPurchaseListResponseBean bean);

	void memberPurchaseOnMentenance(BaseResponseBean bean);

	void memberPurchaseOnException(Exception e);

}
