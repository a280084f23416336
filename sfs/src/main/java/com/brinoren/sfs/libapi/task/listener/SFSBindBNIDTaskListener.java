/*
 * Declares the callbacks an SFSBindBNID API task uses when it ends. They carry an
 * SFSBindBNIDResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSBindBNIDResponseBean;

/**
 * SFSBindBNID API タスク終了時のコールバック.
 */
public interface SFSBindBNIDTaskListener {

	void SFSBindBNIDOnResponse(SFSBindBNIDResponseBean bean);

	void SFSBindBNIDOnMentenance(BaseResponseBean bean);

	void SFSBindBNIDOnException(Exception e);

}
