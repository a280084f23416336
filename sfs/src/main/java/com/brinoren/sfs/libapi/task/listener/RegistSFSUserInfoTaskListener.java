/*
 * Declares the callbacks a RegistSFSUserInfo API task reports to when it ends. They take a
 * RegistSFSUserInfoResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistSFSUserInfoResponseBean;

/**
 * RegistSFSUserInfo API タスク終了時のコールバック.
 */
public interface RegistSFSUserInfoTaskListener {

	void registSFSUserInfoOnResponse(RegistSFSUserInfoResponseBean bean);

	void registSFSUserInfoOnMentenance(BaseResponseBean bean);

	void registSFSUserInfoOnException(Exception e);

}
