/*
 * Response bean adding only a data reference to an empty DataAttr, under a fixed serialVersionUID;
 * null until setData runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SwitchTagFollowResponseBean  extends BaseResponseBean  {

	private static final long serialVersionUID = 8962355879986543649L;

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
