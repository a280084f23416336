/*
 * Callback set for a feed-comment deletion request: an implementer receives either an exception, a
 * base response bean in the maintenance case, or a DeleteFCTFeedCommentResponseBean on a normal
 * response.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedCommentResponseBean;

public interface DeleteFCTFeedCommentTaskListener {


	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void deleteFCTFeedCommentOnException(Exception e);
    
    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void deleteFCTFeedCommentOnMentenance(BaseResponseBean responseBean);
    
    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void deleteFCTFeedCommentOnResponse(DeleteFCTFeedCommentResponseBean responseBean);
    
}
