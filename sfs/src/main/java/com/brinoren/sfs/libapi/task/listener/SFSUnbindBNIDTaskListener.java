/*
 * Declares the callbacks run when an SFSUnbindBNID API task finishes. They take an
 * SFSUnbindBNIDResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUnbindBNIDResponseBean;

/**
 * SFSUnbindBNID API タスク終了時のコールバック.
 */
public interface SFSUnbindBNIDTaskListener {

	void SFSUnbindBNIDOnResponse(SFSUnbindBNIDResponseBean bean);

	void SFSUnbindBNIDOnMentenance(BaseResponseBean bean);

	void SFSUnbindBNIDOnException(Exception e);

}
