/*
 * Receives GetCntryCdTask's country code string, or its caught exception.
 */
package com.evtato.sdk.broker.listener;

/**
 * 国コード取得
 */
public interface GetCntryCdTaskListener {
    void getCntryCdOnResponse(String response);

    void getCntryCdOnException(Exception exception);
}
