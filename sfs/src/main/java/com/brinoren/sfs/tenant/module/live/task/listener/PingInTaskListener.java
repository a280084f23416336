/*
 * Callback pair for the PingIn request: one method receives the parsed response bean, the other
 * any exception raised.
 */
package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.PingInResponseBean;

public interface PingInTaskListener {
    public void pingInOnResponse(PingInResponseBean responseBean);
    public void pingInOnException(Exception e);

}
