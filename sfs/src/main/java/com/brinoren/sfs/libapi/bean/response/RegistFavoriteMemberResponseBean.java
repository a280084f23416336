/*
 * Declares no data of its own, and all fields come from BaseResponseBean.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegistFavoriteMemberResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -3433719783651592425L;
}
