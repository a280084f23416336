/*
 * Represents a tag list reply whose data part declares no fields, so getData() returns null or an
 * empty instance.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class FCTTagListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 3505527840770085102L;
	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}
	public static class DataAttr {
	}
}
