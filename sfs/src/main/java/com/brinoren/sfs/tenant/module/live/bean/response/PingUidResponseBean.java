package com.brinoren.sfs.tenant.module.live.bean.response;

/**
 * Answer of live-api ping/uid: the viewer id later sent with ping/in.
 */
public class PingUidResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
