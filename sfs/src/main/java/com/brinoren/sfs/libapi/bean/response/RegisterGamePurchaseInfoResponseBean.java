/*
 * Empty response subclass that relies only on BaseResponseBean fields.
 */
package com.brinoren.sfs.libapi.bean.response;

public class RegisterGamePurchaseInfoResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -1249865359434619523L;
}
