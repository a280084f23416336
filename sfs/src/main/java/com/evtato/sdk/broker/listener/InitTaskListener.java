/*
 * Receives InitTask's init response, or the exception caught while fetching it.
 */
package com.evtato.sdk.broker.listener;

import com.evtato.bean.response.InitResponseBean;

/**
 * 初期処理
 */
public interface InitTaskListener {
    void initOnResponse(InitResponseBean initResponseBean);

    void initOnException(Exception exception);
}
