/*
 * Receives PutvlTask's response or caught exception; PutvlTask itself calls only the first two
 * methods.
 */
package com.evtato.sdk.broker.listener;

import com.evtato.bean.response.PutvlResponseBean;

/**
 * 視聴ログ送信
 */
public interface PutvlTaskListener {
    void putvlOnResponse(PutvlResponseBean putvlResponseBean);

    void putvlOnException(Exception exception);

    /** 視聴ログ送信のエラー回数が上限を超えた */
    void failureLimitExceeded();
}
