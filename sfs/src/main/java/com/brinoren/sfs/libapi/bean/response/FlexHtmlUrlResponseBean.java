package com.brinoren.sfs.libapi.bean.response;

public class FlexHtmlUrlResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

}
