/*
 * Callback pair for ticket validation, delivering either the TicketValidateResponseBean or the
 * exception that was raised.
 */
package com.brinoren.sfs.tenant.module.live.task.listener;

import com.brinoren.sfs.tenant.module.live.bean.response.TicketValidateResponseBean;

public interface TicketValidateTaskListener {
    public void ticketValidateOnResponse(TicketValidateResponseBean responseBean);
    public void ticketValidateOnException(Exception e);

}
