/*
 * Represents a tag feed list reply with an empty data type, so only whether data was set can be
 * observed here.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class FCTTagFeedListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 3561239652270870341L;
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
