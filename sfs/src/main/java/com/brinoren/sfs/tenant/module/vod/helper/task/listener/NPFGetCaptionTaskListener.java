/*
 * Callback pair for a caption fetch: one receives the filled response bean, the other any
 * exception raised.
 */
package com.brinoren.sfs.tenant.module.vod.helper.task.listener;

import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;

public interface NPFGetCaptionTaskListener {
	void getNPFCaptionTaskOnResponse(NPFCaptionResponseBean response);
	void getNPFCaptionTaskOnException(Exception e);
}
