/*
 * Receives GetSubttlListTask's lines as a map with one entry keyed by the requested language, or
 * its exception.
 */
package com.evtato.sdk.broker.listener;

import com.evtato.bean.response.CaptionResponseBean;

import java.util.List;
import java.util.Map;

/**
 * 字幕リスト取得
 */
public interface GetSubttlListTaskListener {
    void getSubttlListTaskOnResponse(Map<String, List<CaptionResponseBean.TextlineAttr>> subtitleMap);

    void getSubttlListTaskOnException(Exception exception);
}
