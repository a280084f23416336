package com.brinoren.sfs.tenant.module.vod.bean.response;

import com.brinoren.sfs.tenant.module.vod.bean.BaseBean;

/**
 * Base of the answers the VOD helpers read (captions, view log).
 */
public class BaseResponseBean implements BaseBean {
	private static final long serialVersionUID = 1L;
}
