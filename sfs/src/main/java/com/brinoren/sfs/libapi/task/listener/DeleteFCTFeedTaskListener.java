package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedResponseBean;

public interface DeleteFCTFeedTaskListener {

	
	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void deleteFCTFeedOnException(Exception e);
    
    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void deleteFCTFeedOnMentenance(BaseResponseBean responseBean);
    
    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void deleteFCTFeedOnResponse(DeleteFCTFeedResponseBean responseBean);
    
}
