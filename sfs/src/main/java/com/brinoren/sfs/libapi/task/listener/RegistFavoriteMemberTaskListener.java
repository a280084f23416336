/*
 * Declares the completion callbacks for the RegistFavoriteMember API task. They pass the
 * implementer a RegistFavoriteMemberResponseBean, a BaseResponseBean on Mentenance, or the thrown
 * Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;

/**
 * RegistFavoriteMember API タスク終了時のコールバック.
 */
public interface RegistFavoriteMemberTaskListener {

	void registFavoriteMemberOnResponse(RegistFavoriteMemberResponseBean bean);

	void registFavoriteMemberOnMentenance(BaseResponseBean bean);

	void registFavoriteMemberOnException(Exception e);

}
