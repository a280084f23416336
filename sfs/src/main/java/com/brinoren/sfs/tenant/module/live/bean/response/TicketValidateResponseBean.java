package com.brinoren.sfs.tenant.module.live.bean.response;

/**
 * Answer of dome-api ticket/validate: status "ok" or "invalid".
 */
public class TicketValidateResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
