/*
 * Declares the callbacks a SwitchBlockMember API task reports to when it ends. They take a
 * SwitchBlockMemberResponseBean, a BaseResponseBean for Mentenance, or an Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SwitchBlockMemberResponseBean;

/**
 * SwitchBlockMember API タスク終了時のコールバック.
 */
public interface SwitchBlockMemberTaskListener {

	void switchBlockMemberOnResponse(SwitchBlockMemberResponseBean bean);

	void switchBlockMemberOnMentenance(BaseResponseBean bean);

	void switchBlockMemberOnException(Exception e);

}
