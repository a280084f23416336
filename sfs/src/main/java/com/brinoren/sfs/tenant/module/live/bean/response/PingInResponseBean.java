package com.brinoren.sfs.tenant.module.live.bean.response;

/**
 * Answer of live-api ping/in (the viewer's presence while a live plays).
 */
public class PingInResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;
}
