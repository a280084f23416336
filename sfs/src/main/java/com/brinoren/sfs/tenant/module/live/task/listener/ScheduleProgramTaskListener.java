/*
 * Callback pair for the schedule program request: implementers get the parsed
 * ScheduleProgramResponseBean on success or the Exception on failure.
 */
package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.ScheduleProgramResponseBean;

/**
 * Livetving Program APIのリスナー
 */
public interface ScheduleProgramTaskListener {
    public void scheduleProgramOnResponse(ScheduleProgramResponseBean scheduleProgramResponseBean);
    public void scheduleProgramOnException(Exception e);

}
