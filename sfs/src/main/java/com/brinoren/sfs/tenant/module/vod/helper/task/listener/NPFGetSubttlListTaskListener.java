/*
 * Callback pair for a subtitle list fetch: success delivers a map from key to timed caption lines,
 * failure delivers the exception.
 */
package com.brinoren.sfs.tenant.module.vod.helper.task.listener;

import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;

import java.util.List;
import java.util.Map;

public interface NPFGetSubttlListTaskListener {
    void getNPFSubttlListTaskOnResponse(Map<String, List<NPFCaptionResponseBean.TextlineAttr>> subttls);
    void getNPFSubttlListTaskOnException(Exception e);
}
