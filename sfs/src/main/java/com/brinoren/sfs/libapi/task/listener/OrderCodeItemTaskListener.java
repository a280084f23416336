/*
 * Declares the callbacks run when an OrderCodeItem API task ends. They carry an
 * OrderCodeItemResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.OrderCodeItemResponseBean;

/**
 * OrderCodeItem API タスク終了時のコールバック.
 */
public interface OrderCodeItemTaskListener {

	void orderCodeItemOnResponse(OrderCodeItemResponseBean bean);

	void orderCodeItemOnMentenance(BaseResponseBean bean);

	void orderCodeItemOnException(Exception e);

}
