package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.HdsRsmResponseBean;

/**
 *  再開クエリAPIリスナー
 */
public interface HdsRsmTaskListener {

    /**
     * HDS Rsm onResponse
     * @param responseBean
     */
    public void hdsRsmOnResponse(HdsRsmResponseBean responseBean);

    /**
     * HDS Rsm onException
     * @param e
     */
    public void hdsRsmOnException(Exception e);

}
