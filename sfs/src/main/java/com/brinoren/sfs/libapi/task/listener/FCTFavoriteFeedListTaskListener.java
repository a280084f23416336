/*
 * Callbacks for the FCTFavoriteFeedList API task, one each for a FCTFavoriteFeedListResponseBean
 * result, a maintenance reply typed as BaseResponseBean, and an exception.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFavoriteFeedListResponseBean;

/**
 * FCTFavoriteFeedList API タスク終了時のコールバック.
 */
public interface FCTFavoriteFeedListTaskListener {

	void FCTFavoriteFeedListOnResponse(FCTFavoriteFeedListResponseBean bean);

	void FCTFavoriteFeedListOnMentenance(BaseResponseBean bean);

	void FCTFavoriteFeedListOnException(Exception e);

}
