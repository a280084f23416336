/*
 * Plain serializable bean that the JSON decoder fills through its setters. Alongside the base
 * class's error, it carries status, token and a nested reason with a code and a message.
 */
package com.brinoren.sfs.tenant.module.live.bean.response;

import java.io.Serializable;

/**
 * Answer of dome-api ticketing/token: status "ok" with the viewing token, else the reason.
 */
public class TicketingResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;

	private String status;
	private String token;
	private ReasonAttr reason;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public ReasonAttr getReason() {
		return reason;
	}

	public void setReason(ReasonAttr reason) {
		this.reason = reason;
	}

	/**
	 * The nested type implements Serializable itself, so the whole bean, reason included, can be
	 * serialized.
	 */
	public static class ReasonAttr implements Serializable {
		private static final long serialVersionUID = 1L;

		private String code;
		private String message;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}
}
