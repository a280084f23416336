package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetSubscriptionImageResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

}
