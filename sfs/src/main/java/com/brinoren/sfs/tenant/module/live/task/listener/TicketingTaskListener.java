/*
 * Callback pair for ticketing requests, receiving the TicketingResponseBean on success or the
 * exception on failure.
 */
package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.TicketingResponseBean;

public interface TicketingTaskListener {
    public void ticketingOnResponse(TicketingResponseBean responseBean);
    public void ticketingOnException(Exception e);

}
