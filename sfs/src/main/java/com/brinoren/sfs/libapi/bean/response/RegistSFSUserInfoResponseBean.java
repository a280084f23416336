/*
 * Response carrying nothing beyond the inherited BaseResponseBean fields.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistSFSUserInfoResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -466002224839741995L;
}
