/*
 * Response type for the country-code registration call; it declares only a serial ID, so all its
 * data comes from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistCountryCdResponseBean extends BaseResponseBean {
	
	private static final long serialVersionUID = 8047639179723557827L;
	
	// ////////////
	// constructor
	// ////////////

	public RegistCountryCdResponseBean() {
	}
}
