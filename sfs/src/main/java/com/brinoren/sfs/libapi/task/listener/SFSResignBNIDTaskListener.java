/*
 * Declares the end-of-task callbacks for the SFSResignBNID API. They receive an
 * SFSResignBNIDResponseBean, a BaseResponseBean on Mentenance, or the Exception that was raised.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSResignBNIDResponseBean;

/**
 * SFSResignBNID API タスク終了時のコールバック.
 */
public interface SFSResignBNIDTaskListener {

	void SFSResignBNIDOnResponse(SFSResignBNIDResponseBean bean);

	void SFSResignBNIDOnMentenance(BaseResponseBean bean);

	void SFSResignBNIDOnException(Exception e);

}
