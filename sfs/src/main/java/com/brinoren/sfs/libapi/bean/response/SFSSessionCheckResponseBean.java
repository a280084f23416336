/*
 * Empty response subclass whose fields all come from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SFSSessionCheckResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 5962347270692792708L;
}
