/*
 * Declares the callbacks run when a PlayerParamV2 API task finishes. They take a
 * PlayerParamV2ResponseBean, a BaseResponseBean on Mentenance, or the thrown Exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;

/**
 * PlayerParamV2 API タスク終了時のコールバック.
 */
public interface PlayerParamV2TaskListener {

	void playerParamV2OnResponse(PlayerParamV2ResponseBean bean);

	void playerParamV2OnMentenance(BaseResponseBean bean);

	void playerParamV2OnException(Exception e);

}
