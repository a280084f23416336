/*
 * Declares no data of its own beyond the inherited BaseResponseBean fields.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SFSResignBNIDResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 5553687035589631951L;
}
