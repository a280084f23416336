/*
 * Receives GetCaptionTask's response, or the exception from fetching or caching it.
 */
package com.evtato.sdk.broker.listener;

import com.evtato.bean.response.CaptionResponseBean;

/**
 * 字幕ファイル取得
 */
public interface GetCaptionTaskListener {
    void getCaptionTaskOnResponse(CaptionResponseBean captionResponseBean);

    void getCaptionTaskOnException(Exception exception);
}
