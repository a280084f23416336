package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.HdsLiveResponseBean;

/**
 *  切替クエリAPIリスナー
 */
public interface HdsLiveTaskListener {
    /**
     * onResponse
     * @param responseBean
     */
    public void hdsLiveOnResponse(HdsLiveResponseBean responseBean);

    /**
     * onException
     * @param e
     */
    public void hdsLiveOnException(Exception e);

}
