/*
 * Response type with nothing beyond the inherited BaseResponseBean fields.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistContactResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 7301715377774550411L;
}
