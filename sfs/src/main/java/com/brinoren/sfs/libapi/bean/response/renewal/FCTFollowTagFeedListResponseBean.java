/*
 * Represents a followed-tag feed list reply; the nested data type is empty, so data is either null
 * or carries nothing.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class FCTFollowTagFeedListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 4402001855440808282L;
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
