package com.brinoren.sfs.tenant.module.live.bean.response;

/**
 * Answer of time/now: the server's clock in seconds since the epoch.
 */
public class TimeNowResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;

	private String timestamp;

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
