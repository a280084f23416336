/*
 * Callback pair for the TimeNow request, receiving its TimeNowResponseBean on success or the
 * exception on failure.
 */
package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;

public interface TimeNowTaskListener {
    public void timeNowOnResponse(TimeNowResponseBean responseBean);
    public void timeNowOnException(Exception e);

}
