/*
 * Receives SttmvTask's response with the DRM flag the task was built with, or its exception.
 */
package com.evtato.sdk.broker.listener;

import com.evtato.bean.response.SttmvResponseBean;

/**
 * 再生開始前処理
 */
public interface SttmvTaskListener {
    void sttmvOnResponse(SttmvResponseBean sttmvResponseBean, boolean DRMCntntsF);

    void sttmvOnException(Exception exception);
}
