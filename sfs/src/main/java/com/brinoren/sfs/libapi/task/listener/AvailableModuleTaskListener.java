package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.AvailableModuleResponseBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public interface AvailableModuleTaskListener {

    /**
     * Exception発生時の処理
     * @param e 例外
     */
    public void availableModuleOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void availableModuleOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void availableModuleOnResponse(AvailableModuleResponseBean responseBean);
}
