/*
 * Response bean whose DataAttr declares no fields, so it adds nothing beyond BaseResponseBean;
 * getData() stays null until setData is called.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class NotifyDownloadResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 6972373971045639021L;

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
