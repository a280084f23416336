/*
 * Callbacks for the FlexHtmlUrl API task, one each for a typed URL response, a BaseResponseBean
 * maintenance reply, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;

/**
 * FlexHtmlUrl API タスク終了時のコールバック.
 */
public interface FlexHtmlUrlTaskListener {

	void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean bean);

	void flexHtmlUrlOnMantenance(BaseResponseBean bean);

	void flexHtmlUrlOnException(Exception e);

}
