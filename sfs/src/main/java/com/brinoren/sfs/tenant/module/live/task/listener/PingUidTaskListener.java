/*
 * Callback pair for the PingUid request, receiving either its response bean or the exception that
 * ended the call.
 */
package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.PingUidResponseBean;

public interface PingUidTaskListener {
    public void pingUidOnResponse(PingUidResponseBean responseBean);
    public void pingUidOnException(Exception e);

}
