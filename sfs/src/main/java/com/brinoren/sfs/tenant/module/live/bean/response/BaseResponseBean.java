package com.brinoren.sfs.tenant.module.live.bean.response;

import com.brinoren.sfs.tenant.module.live.bean.BaseBean;

import java.io.Serializable;

/**
 * Base of the live servers' answers (live-api, dome-api): an "error" object is present only when
 * the request failed.
 */
public class BaseResponseBean implements BaseBean {
	private static final long serialVersionUID = 1L;

	private ErrorAttr error;

	public ErrorAttr getError() {
		return error;
	}

	public void setError(ErrorAttr error) {
		this.error = error;
	}

	public static class ErrorAttr implements Serializable {
		private static final long serialVersionUID = 1L;
	}
}
