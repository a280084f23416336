/*
 * Adds no fields or methods; it only declares its own serialVersionUID.
 */
package com.brinoren.sfs.libapi.bean.response;

public class MembersInfoResponseBean extends BaseResponseBean {

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = -2372584595236356586L;


}
