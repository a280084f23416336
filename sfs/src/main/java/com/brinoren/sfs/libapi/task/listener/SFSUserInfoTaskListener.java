/*
 * Declares the completion callbacks for the SFSUserInfo API. They deliver an
 * SFSUserInfoResponseBean, a BaseResponseBean on Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUserInfoResponseBean;

/**
 * SFSUserInfo API タスク終了時のコールバック.
 */
public interface SFSUserInfoTaskListener {

	void SFSUserInfoOnResponse(SFSUserInfoResponseBean bean);

	void SFSUserInfoOnMentenance(BaseResponseBean bean);

	void SFSUserInfoOnException(Exception e);

}
