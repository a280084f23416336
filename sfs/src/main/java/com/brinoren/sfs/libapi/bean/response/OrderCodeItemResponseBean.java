/*
 * Adds no fields to BaseResponseBean; only a serialVersionUID is declared here.
 */
package com.brinoren.sfs.libapi.bean.response;

public class OrderCodeItemResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

}
