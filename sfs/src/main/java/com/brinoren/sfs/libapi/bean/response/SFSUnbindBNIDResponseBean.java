/*
 * Carries only inherited BaseResponseBean fields, with no data part here.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SFSUnbindBNIDResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -4062588942627118367L;
}
