/*
 * Reduces a country access check reply to a yes/no answer taken from its result string.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseStaticJsonResponseBean;

public class CountryAccessCheckResponseBean extends BaseStaticJsonResponseBean {

	private String result;

	/**
	 * True only for exactly "OK"; a null result, "ok" or any other text gives false.
	 */
	public boolean isAccess() {
		return "OK".equals(result);
	}

	public void setResult(String result) {
		this.result = result;
	}
}
