/*
 * Response bean with a fixed serialVersionUID and a field-less DataAttr; the data reference it
 * adds stays null until setData runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class UnregistDownloadDeviceResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -4929975920736657114L;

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
